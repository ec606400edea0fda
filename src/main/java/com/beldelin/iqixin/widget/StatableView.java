/*
 * Overrides only drawableStateChanged, fading the whole view, text and background alike, instead
 * of swapping drawables.
 */
package com.beldelin.iqixin.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 带按下/选中状态的按钮视图: 按下或选中时变暗
 */
public class StatableView extends TextView {

    public StatableView(Context context) {
        super(context);
    }

    public StatableView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // Runs on every state change, so alpha follows press and selection and returns to fully
        // opaque once both end.
        setAlpha(isPressed() || isSelected() ? 0.6f : 1f);
    }
}
