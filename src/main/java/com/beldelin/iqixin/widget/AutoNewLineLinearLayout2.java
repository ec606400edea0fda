/*
 * Adds no behaviour of its own: both constructors only hand their arguments to
 * AutoNewLineLinearLayout3, so measuring and layout are entirely the parent's.
 */
package com.beldelin.iqixin.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 自动换行的标签布局, 即AutoNewLineLinearLayout3的流式排法
 */
public class AutoNewLineLinearLayout2 extends AutoNewLineLinearLayout3 {

    public AutoNewLineLinearLayout2(Context context) {
        super(context);
    }

    public AutoNewLineLinearLayout2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
