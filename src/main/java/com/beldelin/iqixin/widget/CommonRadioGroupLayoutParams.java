/*
 * LinearLayout params used by CommonRadioGroup. setBaseAttributes reads layout_width and
 * layout_height when they are present and uses WRAP_CONTENT for either one that is missing, so XML
 * does not have to supply both attributes.
 */
package com.beldelin.iqixin.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class CommonRadioGroupLayoutParams extends LinearLayout.LayoutParams {
	public CommonRadioGroupLayoutParams(int width, int height) {
		super(width, height);
	}

	public CommonRadioGroupLayoutParams(Context ctx, AttributeSet attrs) {
		super(ctx, attrs);
	}


	@Override
	protected void setBaseAttributes(TypedArray a, int widthAttr, int heightAttr) {

		if (a.hasValue(widthAttr)) {
			this.width = a.getLayoutDimension(widthAttr, "layout_width");
		} else {
			this.width = WRAP_CONTENT;
		}
		if (a.hasValue(heightAttr)) {
			this.height = a.getLayoutDimension(heightAttr, "layout_height");
		} else {
			this.height = WRAP_CONTENT;
		}
	}
}
