/*
 * Holds one shared code table, filled from the asset on the first lookup, and converts text by
 * finding bracketed codes with CODE_PATTERN and covering each known one with an ImageSpan. All
 * table access is synchronized on the instance, and addEmojis reads it through getEmojiResId. This
 * lets the worker thread of handleExpressionsAsync and the main thread share the table under one
 * lock. Results of the async form reach the callback through a Handler on the main looper.
 */
package com.beldelin.iqixin.emoji;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.TypedValue;

import com.beldelin.iqixin.utils.Logger;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 表情转换: 文字里的表情码(如 [微笑])换成表情图片.
 * The list is the assets file "emoji", one "drawable name,code" per line. The code text stays
 * under its ImageSpan, so toString() of a converted text gives the codes back.
 */
public class FaceConversionUtil {

    private static final String EMOJI_FILE = "emoji";
    /**
     * A code is one bracket pair with no bracket inside: "[a[b]" matches only "[b]", and "[]"
     * matches nothing.
     */
    private static final Pattern CODE_PATTERN = Pattern.compile("\\[[^\\[\\]]+\\]");
    private static FaceConversionUtil instance;

    /**
     * Code to drawable id, in the file's order.
     */
    private final Map<String, Integer> emojiMap = new LinkedHashMap<String, Integer>();
    private boolean loaded;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private FaceConversionUtil() {
    }

    public static synchronized FaceConversionUtil getInstance() {
        if (instance == null) {
            instance = new FaceConversionUtil();
        }
        return instance;
    }

    /**
     * 读取表情列表; 只读一次
     */
    public synchronized void loadEmojiList(Context context) {
        // A failed read leaves loaded false, so the next lookup reads the file again. Entries put
        // before the failure stay and are simply overwritten.
        if (loaded) {
            return;
        }
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(context.getAssets().open(EMOJI_FILE), "UTF-8"));
            String line;
            while ((line = reader.readLine()) != null) {
                int comma = line.indexOf(',');
                // Lines with no comma, or starting with one, are skipped. A name with no drawable
                // of that name is dropped. A repeated code takes the later id but keeps its first
                // position in the map.
                if (comma <= 0) {
                    continue;
                }
                String name = line.substring(0, comma).trim();
                String code = line.substring(comma + 1).trim();
                int resId = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
                if (resId != 0) {
                    emojiMap.put(code, resId);
                }
            }
            loaded = true;
        } catch (IOException e) {
            Logger.error("FaceConversionUtil", e.toString());
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * The codes in list order, for the face panel.
     */
    public synchronized List<String> getEmojiCodes(Context context) {
        loadEmojiList(context);
        // A new list, so callers cannot change the table through it.
        return new ArrayList<String>(emojiMap.keySet());
    }

    /**
     * 0 for an unknown code.
     */
    public synchronized int getEmojiResId(Context context, String code) {
        loadEmojiList(context);
        Integer resId = emojiMap.get(code);
        return resId == null ? 0 : resId;
    }

    /**
     * The default picture size: 20dp.
     */
    static int defaultSize(Context context) {
        // applyDimension turns 20dp into pixels, 40 at density 2; the cast drops any fraction.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20,
                context.getResources().getDisplayMetrics());
    }

    /**
     * 表情码换成图片, 图片边长size像素
     */
    public SpannableString getExpressionString(Context context, CharSequence text, int size) {
        // A null text fails here, and its length is needed below.
        SpannableString spannable = new SpannableString(text);
        addEmojis(context, spannable, 0, text.length(), size);
        return spannable;
    }

    public SpannableString getExpressionString(Context context, CharSequence text) {
        return getExpressionString(context, text, defaultSize(context));
    }

    /**
     * Puts an ImageSpan over each known code between start and end; unknown codes stay text.
     */
    void addEmojis(Context context, SpannableString spannable, int start, int end, int size) {
        Matcher matcher = CODE_PATTERN.matcher(spannable);
        // The region limits matching to start..end, so a code that crosses either bound is not
        // matched.
        matcher.region(start, end);
        while (matcher.find()) {
            String code = matcher.group();
            int resId = getEmojiResId(context, code);
            if (resId == 0) {
                continue;
            }
            Drawable drawable = context.getResources().getDrawable(resId);
            // ImageSpan takes its width and height from these bounds; size by size makes every
            // picture square.
            drawable.setBounds(0, 0, size, size);
            // Passing code as the source keeps it readable through ImageSpan.getSource.
            spannable.setSpan(new ImageSpan(drawable, code), matcher.start(), matcher.end(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * 在后台线程转换, 结果在主线程交给回调
     */
    public void handleExpressionsAsync(final Context context, final String text, final ExpressionCallback callback) {
        // Each call starts its own thread. The conversion runs there, and the result is posted to
        // the main looper so the callback may touch views.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final SpannableString result = getExpressionString(context, text);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onExpressionReady(result);
                    }
                });
            }
        }).start();
    }
}
