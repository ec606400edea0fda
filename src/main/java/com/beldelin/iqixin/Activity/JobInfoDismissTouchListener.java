/*
 * Closes JobInfoActivity's share popup when a touch is released outside the given view.
 */
package com.beldelin.iqixin.Activity;

import android.view.MotionEvent;
import android.view.View;

class JobInfoDismissTouchListener implements View.OnTouchListener
{
	final JobInfoActivity owner;
	private final View	view;

	JobInfoDismissTouchListener( JobInfoActivity jobInfoActivity, View view )
	{
		this.owner = jobInfoActivity;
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
			// The release point is checked against the view's four edges. For a view whose right
			// edge is 300, a release at x 320 dismisses the popup.
			if ( y < top || y > bottom || x < left || x > right )
			{
				owner.sharePopup.dismiss( );
			}
		}
		// Every event is consumed.
		return true;

	}
}
