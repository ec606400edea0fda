/*
 * Both touch hooks return false, so the pager never steals touches from its pages and never
 * handles a drag itself. Its children still receive their taps, and pages change only through
 * code.
 */
package com.beldelin.iqixin.Activity.reward.bean;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 不能用手势翻页的ViewPager, 只由代码setCurrentItem切换
 */
public class DisableSwipeViewPager extends ViewPager {

    public DisableSwipeViewPager(Context context) {
        super(context);
    }

    public DisableSwipeViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }
}
