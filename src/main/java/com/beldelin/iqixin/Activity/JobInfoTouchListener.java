/*
 * Hides JobInfoActivity's apply view while a finger is down and shows it again on release; other
 * actions change nothing.
 */
package com.beldelin.iqixin.Activity;

import android.view.MotionEvent;
import android.view.View;

class JobInfoTouchListener implements View.OnTouchListener
{

	final JobInfoActivity owner;

	JobInfoTouchListener( JobInfoActivity jobInfoActivity )
	{
		this.owner = jobInfoActivity;
	}

	public boolean onTouch( View view, MotionEvent event )
	{
		switch ( event.getAction( ) )
		{
			case MotionEvent.ACTION_DOWN:
				owner.applyBountyView.setVisibility( View.GONE );
				break;
			case MotionEvent.ACTION_UP:
				owner.applyBountyView.setVisibility( View.VISIBLE );
				break;
		}
		// Returning false leaves the event for the touched view to handle as well.
		return false;
	}
}
