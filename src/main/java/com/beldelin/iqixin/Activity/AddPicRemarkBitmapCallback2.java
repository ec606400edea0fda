/*
 * Receives a fetched bitmap for the picture-remark screen, stores it in the shared image cache,
 * then shows the cached copy in the activity's picture view.
 */
package com.beldelin.iqixin.Activity;

import android.graphics.Bitmap;

import com.beldelin.iqixin.image.ImageManager;
import com.beldelin.iqixin.service.BeldeLinService.GetBitmapCallback;

class AddPicRemarkBitmapCallback2 implements GetBitmapCallback
{
    final AddPicRemarkActivity activity;

    AddPicRemarkBitmapCallback2(final AddPicRemarkActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onDataLoaded(final String fileID, final int fromCache, final Bitmap bitmap)
    {
        // The bitmap is cached first and then read back with the same fileID and fromCache pair,
        // so both calls must use matching keys.
        ImageManager.getInstance(this.activity).addToCache(fileID, fromCache, bitmap);
        final Bitmap bitmap1 = ImageManager.getInstance(this.activity).getFromCache(fileID, fromCache);
        this.activity.pictureView.setImageBitmap(bitmap1);
    }
}
