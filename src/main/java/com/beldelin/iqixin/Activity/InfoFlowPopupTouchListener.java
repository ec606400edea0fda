/*
 * Closes InfoFlowActivity's filter popup when a touch is released outside the given view.
 */
package com.beldelin.iqixin.Activity;

import android.view.MotionEvent;
import android.view.View;

class InfoFlowPopupTouchListener implements View.OnTouchListener
{
	final InfoFlowActivity		owner;
	private final View	view;

	InfoFlowPopupTouchListener( InfoFlowActivity infoFlowActivity, View view )
	{
		this.owner = infoFlowActivity;
		this.view = view;

	}

	public boolean onTouch( View arg0, MotionEvent event )
	{
		int top = this.view.getTop( );
		int bottom = this.view.getBottom( );
		int left = this.view.getLeft( );
		int right = this.view.getRight( );
		int y = (int) event.getY( );
		int x = (int) event.getX( );
		if ( event.getAction( ) == MotionEvent.ACTION_UP )
		{
			// The release point is checked against the view's top, bottom, left and right edges.
			// For a view whose top is 20, a release at y 5 dismisses the popup.
			if ( y < top || y > bottom || x < left || x > right )
			{
				owner.filterPopup.dismiss( );
			}
		}
		// Every event is consumed.
		return true;

	}
}
