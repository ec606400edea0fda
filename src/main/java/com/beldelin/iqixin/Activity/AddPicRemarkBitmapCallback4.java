/*
 * Takes a bitmap the service has loaded, stores it in the ImageManager cache under its name and
 * index, then shows the cached bitmap in the activity's picture view.
 */
package com.beldelin.iqixin.Activity;

import android.graphics.Bitmap;

import com.beldelin.iqixin.image.ImageManager;
import com.beldelin.iqixin.service.BeldeLinService.GetBitmapCallback;

class AddPicRemarkBitmapCallback4 implements GetBitmapCallback {
	final AddPicRemarkActivity activity;
	
	AddPicRemarkBitmapCallback4(
			AddPicRemarkActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onDataLoaded(final String name, final int index, final Bitmap bitmap) {
        ImageManager.getInstance(this.activity).addToCache(name, index, bitmap);
        final Bitmap bmp = ImageManager.getInstance(this.activity).getFromCache(name, index);
        this.activity.pictureView.setImageBitmap(bmp);
	}
}
