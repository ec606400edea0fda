/*
 * Flows children into rows, measuring each at its natural size and wrapping when the row width,
 * with 30 pixels of slack per child, reaches the available width. onMeasure does all the
 * placement: it computes a bound for each child, stores it in childBounds keyed by the child view,
 * and sets the height to the bottom of the last placed child. onLayout only applies the stored
 * bounds, so it relies on onMeasure having run for the same set of children.
 */
package com.beldelin.iqixin.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.beldelin.iqixin.utils.Logger;

import java.util.Hashtable;

public class AutoNewLineLinearLayout3 extends LinearLayout
{
	int currentX;
	int currentRight;
	int rowTop;
	int contentBottom;
	Hashtable childBounds = new Hashtable();
	
	public AutoNewLineLinearLayout3(Context context) {
		super(context);
	}

	public AutoNewLineLinearLayout3(Context context, int w, int h) {
		super(context);
		
	}
	
	public AutoNewLineLinearLayout3(Context context, AttributeSet attributeset) {
		super(context, attributeset);
		
			     
	}
	
	/**
	 * Returns the left edge of the child at index when count children come before it in the
	 * current row. It adds their widths plus an 8-pixel gap each to the left padding; e.g. with
	 * padding 0 and widths 40 and 60, index 2 with count 2 gives 48 + 68 = 116.
	 */
	public int getCellLeft(int count, int index)
	{
		int left;
		if(count > 0)
		{
			
			View child = getChildAt(index-1);
			left = getCellLeft(count-1, index-1) + child.getMeasuredWidth()+8;
		}else{
			left = this.getPaddingLeft();
		}
		return left;
	}
	@Override
	protected LinearLayout.LayoutParams generateDefaultLayoutParams() 
	{
		return new LinearLayout.LayoutParams(1,1);
	}
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) 
	{
		 
 		int count = this.getChildCount();	
		for (int i=0;i<count;i++) 
		{
			View child = this.getChildAt(i);
			// A child added after the last measure pass has no stored bound, so it is logged
			// instead of placed.
			CellBounds bound = (CellBounds)this.childBounds.get(child);
			if(bound != null)
			{
				child.layout(bound.left, bound.top, bound.right, bound.bottom);
			}
			else
			{
				Logger.info("MyLayout", "error");
			}
		}
		

	}
	@Override
	protected void onMeasure(int w, int h) 
	{
 		int tw = MeasureSpec.getSize(w);
 		
 		int count = this.getChildCount();
 		int tlinew = 0;
 		currentX = 0;
 		currentRight=0;
 		// The first row starts 5 pixels from the top; later rows use the gap rule below.
 		rowTop = 5;
 		
 		contentBottom = 0;
 		int currow = 0;
 		int offsetIndex = 0;// 每个child累加的水平偏移计数
 		int lastRowTop = 0;
 		int rowHeight = 0;
 		for (int i=0;i<count;i++) 
 		{
 			View child = this.getChildAt(i);
 			child.measure(MeasureSpec.UNSPECIFIED,
					MeasureSpec.UNSPECIFIED);
 			
 			int cellWidth = child.getMeasuredWidth()+30;//宽度
 			int cellHeight = child.getMeasuredHeight();//高度
 			int lineWidth = tlinew + cellWidth;
 			
 			CellBounds bound = new CellBounds(this);
 			// i - currow is the number of children already in this row, because currow holds the
 			// index of the row's first child.
 			this.currentX = this.getCellLeft(i-currow, i);//计算当前child左边坐标

 			this.currentRight = this.currentX + child.getMeasuredWidth();
 			// On a wrap the child starts at x 0, without the left padding, and becomes the first
 			// child of the new row.
 			if(lineWidth >= tw)
 			{
 				// 换行
 				this.currentX = 0;
 				this.currentRight = this.currentX + child.getMeasuredWidth();
 				// The new row's top comes from the previous row's tallest child plus 20.
 				this.rowTop = lastRowTop + rowHeight+20;
 				rowHeight = cellHeight;
 				offsetIndex = 0;
 				currow=i;
 				tlinew = cellWidth;
 			}
 			else
 			{
 				rowHeight = Math.max(rowHeight, cellHeight);
 				tlinew = lineWidth;
 			}
 			// The bottom follows the current child only, so the final measured height is rowTop
 			// plus the height of the last child.
 			contentBottom = this.rowTop + child.getMeasuredHeight();
 			lastRowTop = this.rowTop;
			
			// offsetIndex is incremented twice per child, so within a row the lefts shift by 0,
			// 20, 40 and so on, and each right shifts 10 more than its left, widening every bound
			// by 10.
			bound.left = this.currentX+offsetIndex++*10;
			bound.top = this.rowTop;
			bound.right = this.currentRight+offsetIndex++*10;
			bound.bottom = contentBottom;
			
 			
	    	this.childBounds.put(child,bound);	   
 		}
 		this.setMeasuredDimension(tw,this.contentBottom);

 	

	}
	
	
}
