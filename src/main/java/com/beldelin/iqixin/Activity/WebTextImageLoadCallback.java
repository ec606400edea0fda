/*
 * Shows a loaded image in a given ImageView once its file is ready, decoding the file through the
 * shared ImageManager.
 */
package com.beldelin.iqixin.Activity;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.beldelin.iqixin.image.ImageManager;
import com.beldelin.iqixin.service.BeldeLinService.GetFilePathCallback;

class WebTextImageLoadCallback implements GetFilePathCallback
{
	final InfoFlowWebTextActivity owner;
	private final ImageView	imageView;

	WebTextImageLoadCallback( InfoFlowWebTextActivity infoFlowWebTextActivity, ImageView imageView )
	{
		this.owner = infoFlowWebTextActivity;
		this.imageView = imageView;
	}

	public void onDataLoaded( boolean isCached, String fId, String filePath )
	{
		// When isCached is false, nothing is drawn and the image view keeps its current content.
		if ( isCached )
		{
			// The cache key is the activity's corpPortraitFid, not the fId argument, and the view
			// index is 0.
			Bitmap bmp = ImageManager.getInstance( owner.getApplicationContext( ) ).loadBitmap( owner.corpPortraitFid, 0, filePath );
			this.imageView.setImageBitmap( bmp );
		}
	}
}
