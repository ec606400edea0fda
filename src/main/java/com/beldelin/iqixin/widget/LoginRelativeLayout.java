/*
 * A RelativeLayout whose layout and measure overrides pass every argument straight to the
 * superclass, so it lays out exactly as RelativeLayout does.
 */
package com.beldelin.iqixin.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class LoginRelativeLayout extends RelativeLayout {

	public LoginRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public LoginRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public LoginRelativeLayout(Context context) {
		super(context);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
}
