/*
 * Builds its grid in code. The codes are read from FaceConversionUtil once at construction, and
 * FaceAdapter shows one cell per code plus a final delete cell. Clicks do nothing until
 * setEditText supplies an input. A picked face goes in as a SpannableString whose ImageSpan covers
 * the code. Delete then uses those spans to remove a whole face at once.
 */
package com.beldelin.iqixin.emoji;

import android.content.Context;
import android.text.Editable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.List;

/**
 * 聊天页的表情面板: 表情格子, 最后一格是删除键; 点表情插入到输入框的光标处
 */
public class FaceRelativeLayout extends RelativeLayout implements AdapterView.OnItemClickListener {

    private static final int COLUMNS = 7;

    private EditText editText;
    private List<String> codes;
    private GridView gridView;

    public FaceRelativeLayout(Context context) {
        super(context);
        init(context);
    }

    public FaceRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // If the asset read fails here, the list is empty and the grid shows only the delete cell.
        codes = FaceConversionUtil.getInstance().getEmojiCodes(context);
        gridView = new GridView(context);
        gridView.setNumColumns(COLUMNS);
        gridView.setGravity(Gravity.CENTER);
        gridView.setAdapter(new FaceAdapter());
        gridView.setOnItemClickListener(this);
        addView(gridView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * The input that picked faces go into.
     */
    public void setEditText(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (editText == null) {
            return;
        }
        // The position one past the last code is the delete cell that FaceAdapter.getCount adds.
        if (position == codes.size()) {
            deleteBeforeCursor();
        } else {
            insertFace(codes.get(position));
        }
    }

    /**
     * The code goes in under a picture the size of the input's text.
     */
    void insertFace(String code) {
        // The picture is 1.2 times the text size, cut to an int: a 14px text gives (int)(16.8) =
        // 16px.
        SpannableString face = FaceConversionUtil.getInstance().getExpressionString(getContext(), code,
                (int) (editText.getTextSize() * 1.2f));
        Editable text = editText.getText();
        // The selection is -1 when the input has no cursor; clamping to 0 puts the face at the
        // start then.
        int start = Math.max(editText.getSelectionStart(), 0);
        int end = Math.max(editText.getSelectionEnd(), 0);
        // Ordering the two ends makes a backward selection work too; a face replaces any selected
        // text.
        text.replace(Math.min(start, end), Math.max(start, end), face);
    }

    /**
     * Deletes a whole face when the cursor stands right after one, else one character.
     */
    void deleteBeforeCursor() {
        Editable text = editText.getText();
        int cursor = editText.getSelectionStart();
        // Nothing is before the cursor at 0, and there is no cursor at -1.
        if (cursor <= 0) {
            return;
        }
        // Only a span ending exactly at the cursor counts. When the cursor sits inside a face, it
        // is cut one character at a time.
        ImageSpan[] spans = text.getSpans(cursor - 1, cursor, ImageSpan.class);
        for (ImageSpan span : spans) {
            if (text.getSpanEnd(span) == cursor) {
                // Deleting from the span start removes the whole code: a four-character code
                // ending at 10 removes 6..10.
                text.delete(text.getSpanStart(span), cursor);
                return;
            }
        }
        text.delete(cursor - 1, cursor);
    }

    private class FaceAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return codes.size() + 1;
        }

        @Override
        public Object getItem(int position) {
            return position < codes.size() ? codes.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Only an ImageView is reused, and its layout params are set again on each call.
            ImageView imageView = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(getContext());
            // Cells are 1.5 times the default picture size in integer pixels: 40 * 3 / 2 = 60 at
            // density 2.
            int size = FaceConversionUtil.defaultSize(getContext()) * 3 / 2;
            imageView.setLayoutParams(new GridView.LayoutParams(size, size));
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            if (position < codes.size()) {
                // The id is never 0 here, since the table keeps only codes whose drawable was
                // found.
                imageView.setImageResource(FaceConversionUtil.getInstance().getEmojiResId(getContext(), codes.get(position)));
                imageView.setContentDescription(codes.get(position));
            } else {
                imageView.setImageResource(android.R.drawable.ic_input_delete);
            }
            return imageView;
        }
    }
}
