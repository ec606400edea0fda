/*
 * Infers whether the soft keyboard is shown from changes in the measured height between passes and
 * reports it through a KeyboardStateListener. The OnResizeListener overload wraps a listener that
 * takes only the KEYBOARD_STATE_SHOW or KEYBOARD_STATE_HIDE constant.
 */
package com.beldelin.iqixin.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.beldelin.iqixin.utils.Logger;

public class LinearResizeLayout extends LinearLayout {
    public LinearResizeLayout(Context context) {
        super(context);
    }

    public LinearResizeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Stays 0 until the first measure, so the first pass only records a height and fires nothing.
     */
    private int lastHeight;
    private KeyboardStateListener keyboardListener;

    /**
     * 高度规格变大时视为键盘收起，变小时视为键盘弹出
     */
    @Override
    protected void onMeasure(int w, int h) {
        Logger.info("LinearResizeLayout", "w==" + w + ",h==" + h);
        // h is a packed MeasureSpec, so only its size part is compared, not the mode bits.
        // An unchanged value fires nothing.
        int height = MeasureSpec.getSize(h);
        if (lastHeight > 0 && keyboardListener != null) {
            if (height > lastHeight) {
                Logger.info("LinearResizeLayout", "hide====");
                // The listener gets the raw packed specs w and h, not their sizes.
                keyboardListener.onKeyboardStateChanged(w, h, false);
            } else if (height != lastHeight) {
                Logger.info("LinearResizeLayout", "show====");
                keyboardListener.onKeyboardStateChanged(w, h, true); // 触发键盘弹出事件
            }
        }
        // Example: sizes of 1200 and then 700 report shown; going from 700 back to 1200 reports
        // hidden.
        this.lastHeight = height;
        super.onMeasure(w, h);
    }

    public void setOnKeyboardStateChangeListener(KeyboardStateListener listener) {
        this.keyboardListener = listener;
    }

    public static final int KEYBOARD_STATE_SHOW = 1;
    public static final int KEYBOARD_STATE_HIDE = 0;

    /**
     * 键盘状态: KEYBOARD_STATE_SHOW 或 KEYBOARD_STATE_HIDE
     */
    public interface OnResizeListener {
        void onKeyboardStateChanged(int state);
    }

    /**
     * Replaces any listener set through the other overload, because both write the same field.
     */
    public void setOnKeyboardStateChangeListener(final OnResizeListener listener) {
        this.keyboardListener = new KeyboardStateListener() {
            @Override
            public void onKeyboardStateChanged(int w, int h, boolean shown) {
                listener.onKeyboardStateChanged(shown ? KEYBOARD_STATE_SHOW : KEYBOARD_STATE_HIDE);
            }
        };
    }


}
