/*
 * Marks InfoFlowWebTextActivity as initialized once the user drags, which stops
 * WebTextPictureListener from restoring the saved scroll position.
 */
package com.beldelin.iqixin.Activity;

import android.view.MotionEvent;
import android.view.View;

class WebTextScrollTouchListener implements View.OnTouchListener
{
	final InfoFlowWebTextActivity owner;

	WebTextScrollTouchListener( InfoFlowWebTextActivity infoFlowWebTextActivity1 )
	{
		this.owner = infoFlowWebTextActivity1;
	}

	public boolean onTouch( View arg0, MotionEvent arg1 )
	{
		if ( arg1.getAction( ) == MotionEvent.ACTION_MOVE )
		{
			owner.isInitialized = true;
		}
		// Returning false leaves the event for the view to handle as well.
		return false;

	}
}
