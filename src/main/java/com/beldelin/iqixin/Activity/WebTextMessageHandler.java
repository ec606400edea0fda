/*
 * Handles delayed scroll messages for InfoFlowWebTextActivity's web view.
 */
package com.beldelin.iqixin.Activity;

import android.os.Handler;
import android.os.Message;

import com.beldelin.iqixin.utils.Logger;

class WebTextMessageHandler extends Handler
{
	final InfoFlowWebTextActivity owner;

	WebTextMessageHandler( InfoFlowWebTextActivity infoFlowWebTextActivity )
	{
		this.owner = infoFlowWebTextActivity;
	}

	public void handleMessage( Message msg )
	{
		switch ( msg.what )
		{
			// Message 1, posted by WebTextViewClient after a page finishes, restores the saved
			// scroll position only when either saved coordinate is above zero.
			case 1:
				if ( owner.infoItem.getPostX( ) > 0 || owner.infoItem.getPostY( ) > 0 )
				{
					owner.restoreScrollPosition( );
					Logger.info( "APPLOG", "private Handler handler = new Handler() {   if (infoItem.getPostX() > 0 || infoItem.getPostY() > 0)" );
				}
				break;
			// Message 2 scrolls the web view back to its top-left corner.
			case 2:
				owner.webView.scrollTo( 0, 0 );
				break;
			default:
				break;
		}
	}
}
