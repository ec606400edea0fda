/*
 * Adds nothing to RadioGroup: both constructors only call super, so checking and layout behave as
 * in the platform class.
 */
package com.beldelin.iqixin.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioGroup;

/**
 * 设置页的单选组
 */
public class SelectRadioGroup extends RadioGroup {

    public SelectRadioGroup(Context context) {
        super(context);
    }

    public SelectRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
