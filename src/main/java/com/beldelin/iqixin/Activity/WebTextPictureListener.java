/*
 * Restores the saved scroll position each time the web view draws a new picture, as long as the
 * activity is not marked initialized.
 */
package com.beldelin.iqixin.Activity;

import android.graphics.Picture;
import android.webkit.WebView;

import com.beldelin.iqixin.utils.Logger;

class WebTextPictureListener implements WebView.PictureListener
{
	final InfoFlowWebTextActivity owner;

	WebTextPictureListener( InfoFlowWebTextActivity infoFlowWebTextActivity1 )
	{
		this.owner = infoFlowWebTextActivity1;
	}

	public void onNewPicture( WebView arg0, Picture arg1 )
	{
		// isInitialized becomes true once a page finishes loading or the user drags, and from then
		// on no further restores happen here.
		if ( !owner.isInitialized )
		{
			if ( owner.infoItem.getPostX( ) > 0 || owner.infoItem.getPostY( ) > 0 )
			{
				owner.restoreScrollPosition( );
				Logger.info( "APPLOG", "public void onNewPicture(WebView arg0, Picture arg1) {if (infoItem.getPostX() > 0 || infoItem.getPostY() > 0)" );
			}
		}

	}
}
