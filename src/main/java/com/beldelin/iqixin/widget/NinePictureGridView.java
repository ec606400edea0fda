/*
 * A GridView measured with an AT_MOST height of Integer.MAX_VALUE >> 2, a size small enough not to
 * touch MeasureSpec's mode bits. It therefore reports the full height of all its cells instead of
 * a bounded, scrolling height.
 */
package com.beldelin.iqixin.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class NinePictureGridView extends GridView {
	public NinePictureGridView(Context context) {
		super(context);
	}

	public NinePictureGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public NinePictureGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Let the grid take the full height of its items instead of scrolling
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
				MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
	}
}
