/*
 * Closes the owner's share popup when a touch ends outside the given panel's bounds, and consumes
 * every touch event.
 */
package com.beldelin.iqixin.Activity;

import android.view.MotionEvent;
import android.view.View;

/**
 * Dismisses JobInfoActivity1's share popup when a finger lifts outside its panel.
 */
class OutsideTouchListener2 implements View.OnTouchListener
{
	final JobInfoActivity1 owner;
	private final View view;

	OutsideTouchListener2( JobInfoActivity1 owner, View view )
	{
		this.owner = owner;
		this.view = view;
	}

	public boolean onTouch( View v, MotionEvent event )
	{
		// The panel's bounds are relative to its parent, so the touched view and that parent must
		// share the same coordinates.
		int y = (int) event.getY( );
		int x = (int) event.getX( );
		if ( event.getAction( ) == MotionEvent.ACTION_UP )
		{
			if ( y < view.getTop( ) || y > view.getBottom( ) || x < view.getLeft( ) || x > view.getRight( ) )
			{
				owner.sharePopupWindow.dismiss( );
			}
		}
		return true;
	}
}
