/*
 * Caches a bitmap that was loaded for AddPicRemarkActivity in the shared ImageManager under its
 * key and view index, then shows the cached entry in the activity's picture view.
 */
package com.beldelin.iqixin.Activity;

import android.graphics.Bitmap;

import com.beldelin.iqixin.image.ImageManager;
import com.beldelin.iqixin.service.BeldeLinService.GetBitmapCallback;

class AddPicRemarkBitmapCallback implements GetBitmapCallback
{
	final AddPicRemarkActivity owner;

	AddPicRemarkBitmapCallback( AddPicRemarkActivity addPicRemarkActivity )
	{
		this.owner = addPicRemarkActivity;
	}
	
	public void onDataLoaded( String cacheKey, int view, Bitmap bitmap )
	{
		ImageManager.getInstance( owner ).addToCache( cacheKey, view, bitmap );
		// The image is read back from the cache instead of using the bitmap argument directly.
		owner.pictureView.setImageBitmap( ImageManager.getInstance( owner ).getFromCache( cacheKey, view ) );
	}
}
