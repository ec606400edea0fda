/*
 * TextView's constructor calls setText before init has read the attributes, so the initialized
 * flag holds conversion back until init. Init then sets the current text again to convert it. Each
 * later plain text is copied into a SpannableString, its range is clamped to the text's length,
 * and FaceConversionUtil adds pictures at emojiconSize.
 */
package com.beldelin.iqixin.emoji;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.AttributeSet;
import android.widget.TextView;

import com.beldelin.iqixin.Activity.R;

/**
 * 显示表情的TextView: 纯文字里的表情码显示成图片.
 * emojiconSize is the picture size (default the text size); emojiconTextStart and
 * emojiconTextLength limit the part that is converted (length -1: to the end).
 */
public class EmojiconTextView extends TextView {

    private int emojiconSize;
    private int textStart;
    private int textLength = -1;
    private boolean initialized;

    public EmojiconTextView(Context context) {
        super(context);
        init(null);
    }

    public EmojiconTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.Emojicon);
        // Without the attribute the size is the current text size, in pixels like getDimension.
        emojiconSize = (int) a.getDimension(R.styleable.Emojicon_emojiconSize, getTextSize());
        textStart = a.getInteger(R.styleable.Emojicon_emojiconTextStart, 0);
        textLength = a.getInteger(R.styleable.Emojicon_emojiconTextLength, -1);
        a.recycle();
        initialized = true;
        setText(getText());
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Text already carrying spans (converted elsewhere) is shown as it is.
        if (initialized && text != null && text.length() > 0 && !(text instanceof Spanned)) {
            SpannableString spannable = new SpannableString(text);
            // Clamping keeps the range inside the text: start 5 and length 10 on an 8-character
            // text give 5..8. A start past the end gives an empty range.
            int start = Math.min(textStart, text.length());
            int end = textLength < 0 ? text.length() : Math.min(start + textLength, text.length());
            FaceConversionUtil.getInstance().addEmojis(getContext(), spannable, start, end, emojiconSize);
            super.setText(spannable, BufferType.SPANNABLE);
            return;
        }
        super.setText(text, type);
    }
}
