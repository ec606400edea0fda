/*
 * Closes the adapter's more-actions popup when a touch is released outside the anchor view's
 * bounds, and consumes every touch event.
 */
package com.beldelin.iqixin.adapter;

import android.view.MotionEvent;
import android.view.View;

//弹窗外部点击监听器
class OutsideTouchListener4 implements View.OnTouchListener
{
	final InfoFlowAdapter3 owner;
	private final View anchorView;
	
	OutsideTouchListener4(InfoFlowAdapter3 adapter, View anchorView)
	{
		owner = adapter;
		this.anchorView = anchorView;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event)
	{
		int heightTop = this.anchorView.getTop();
		int heightBottom = this.anchorView.getBottom();
		int heighLeft = this.anchorView.getLeft();
		int heightRight = this.anchorView.getRight();
		int y = (int) event.getY();
		int x = (int) event.getX();
		if(event.getAction() == MotionEvent.ACTION_UP)
		{
			// Touch coordinates are compared with the anchor's edges, and the edges count as
			// inside; e.g. a release at y 300 with the anchor spanning 100 to 250 dismisses the
			// popup.
			if (y < heightTop || y > heightBottom || x < heighLeft || x > heightRight)
			{
				owner.moreActionPopup.dismiss();
			}
		}
		
		// Returning true consumes the event, including presses inside the anchor.
		return true;
	}
	
}
