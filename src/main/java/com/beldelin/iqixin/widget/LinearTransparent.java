/*
 * A LinearLayout that keeps the superclass's drawing and layout. setWH stores a width and a height
 * in private fields.
 */
package com.beldelin.iqixin.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class LinearTransparent extends LinearLayout {

	/**
	 * Suppresses the lint API-level warning for the three-argument superclass constructor.
	 */
	@SuppressLint("NewApi")
	public LinearTransparent(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public LinearTransparent(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public LinearTransparent(Context context) {
		super(context);
		Drawable background = getBackground();
		
		if (background != null) background.getBounds();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		
		
	}

	private int width;
	private int height;

	public void setWH(int width, int height) {
		this.width = width;
		this.height = height;
	}

}
