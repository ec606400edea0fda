/*
 * Closes InfoFlowWebTextActivity's transfer popup when a touch is released outside the area
 * covered by its title and content text views.
 */
package com.beldelin.iqixin.Activity;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

class WebTextTransferDismissTouchListener implements View.OnTouchListener
{
	final InfoFlowWebTextActivity	owner;
	private final TextView			titleView;
	private final TextView			contentView;

	WebTextTransferDismissTouchListener( InfoFlowWebTextActivity infoFlowWebTextActivity, TextView tvTitle, TextView dContentTextView )
	{
		this.owner = infoFlowWebTextActivity;
		this.titleView = tvTitle;
		this.contentView = dContentTextView;
	}

	public boolean onTouch( View arg0, MotionEvent event )
	{
		// The hit box runs from the title's top to the content's bottom, using the title's left
		// and right edges. With a title top of 10 and a content bottom of 200, a release at y 250
		// dismisses the popup.
		int top = ( this.titleView.getTop( ) ) ;
		int bottom = this.contentView.getBottom( );
		int left = this.titleView.getLeft( );
		int right = this.titleView.getRight( );
		int y = (int) event.getY( );
		int x = (int) event.getX( );
		if ( event.getAction( ) == MotionEvent.ACTION_UP )
		{
			if ( y < top || y > bottom || x < left || x > right )
			{
				owner.transferPopup.dismiss( );
			}
		}
		// Every event is consumed.
		return true;

	}
}
