/*
 * Shows the item's portrait in a given ImageView once the file is ready, decoding the file through
 * the shared ImageManager.
 */
package com.beldelin.iqixin.Activity;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.beldelin.iqixin.image.ImageManager;
import com.beldelin.iqixin.service.BeldeLinService.GetFilePathCallback;

class WebTextPortraitLoadCallback implements GetFilePathCallback
{
	final InfoFlowWebTextActivity owner;
	private final ImageView	imageView;

	/**
	 * 缩略图加载回调
	 */
	WebTextPortraitLoadCallback( InfoFlowWebTextActivity infoFlowWebTextActivity, ImageView imageView )
	{
		this.owner = infoFlowWebTextActivity;
		this.imageView = imageView;
	}

	public void onDataLoaded( boolean isCached, String fId, String filePath )
	{
		// 加载图片到imageView
		if ( isCached )
		{
			// The cache key is the info item's portrait FID with view index 0. When isCached is
			// false, nothing is drawn and the view keeps its content.
			Bitmap bmp = ImageManager.getInstance( owner.getApplicationContext( ) ).loadBitmap( owner.infoItem.getPortraitFID( ), 0, filePath );
			this.imageView.setImageBitmap( bmp );
		}
	}
}
