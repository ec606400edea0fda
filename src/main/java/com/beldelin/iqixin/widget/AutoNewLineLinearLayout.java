/*
 * Lays out children in a grid of fixed-size cells, filling each row left to right and starting a
 * new row once the row holds as many cells as the width allows. The cell size comes only from
 * setmCellWidth and setmCellHeight, which must be given positive values before the first layout.
 * Each setter calls requestLayout so that onMeasure and onLayout run again. onMeasure limits every
 * child to the cell size, and onLayout centers each child inside its cell.
 */
package com.beldelin.iqixin.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class AutoNewLineLinearLayout extends ViewGroup {
	private int cellWidth;// 单元格宽度
	private int cellHeight;// 单元格高度

	public AutoNewLineLinearLayout(Context context) {
		super(context);
		
	}

	public AutoNewLineLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		
	}

	public AutoNewLineLinearLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}


	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		int cellWidth = this.cellWidth;
		int cellHeight = this.cellHeight;

		// 该viewgroup的宽度
		int maxWidth = right - left;
		// Example: a width of 350 with 100-wide cells gives 3 columns. When the width is narrower
		// than one cell, col is 0, the wrap test below holds for every child, and each child
		// starts its own row.
		int col = maxWidth / cellWidth;// 列数
		if (col < 0) {
			col = 1;
		}
		int cLeft = 0;// 处理子view时保存子view占的左边位置
		int cTop = 0;// 处理子view时保存子view占的顶边位置

		int childCount = getChildCount();// 返回你所添加的子view的总数
		for (int i = 0, j = 0; i < childCount; i++) {
			View childView = getChildAt(i);
			int childW = childView.getMeasuredWidth();// 测得子view的宽度
			int childH = childView.getMeasuredHeight();// 测得子view的高度

			// 居中显示
			int childLeft = cLeft + (cellWidth - childW) / 2;
			int childTop = cTop + (cellHeight - childH) / 2;
			int childRight = childLeft + childW;
			int childBottom = childTop + childH;

			// 让子view摆放在该viewgroup的某个位置
			childView.layout(childLeft, childTop, childRight, childBottom);

			// 该处理换行了
			if (j >= col - 1) {
				j = 0;// 列数置0
				cLeft = 0;// left置0
				cTop += cellHeight;// top + 单元格高度
			} else {
				j++;
				cLeft += cellWidth;// left + 单元格宽度
			}
		}
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int cellWidthSpec = MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.AT_MOST);
		int cellHeightSpec = MeasureSpec.makeMeasureSpec(cellHeight, MeasureSpec.AT_MOST);
		int count = getChildCount();
		for (int i = 0; i < count; i++) {
			getChildAt(i).measure(cellWidthSpec, cellHeightSpec);
		}
		// Asks for enough room to fit all children in a single row and in a single column. For
		// example, 4 children with 100x50 cells request 400x200, which resolveSize then caps or
		// replaces according to the parent's spec.
		setMeasuredDimension(resolveSize(cellWidth * count, widthMeasureSpec), resolveSize(cellHeight * count, heightMeasureSpec));
	}

	/**
	 * set cell's height
	 */
	public void setmCellHeight(int mCellHeight) {
		this.cellHeight = mCellHeight;
		requestLayout();
	}

	/**
	 * set cell's width
	 */
	public void setmCellWidth(int mCellWidth) {
		this.cellWidth = mCellWidth;
		requestLayout();
	}

}
