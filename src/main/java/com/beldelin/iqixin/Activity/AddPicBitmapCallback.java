/*
 * Receives a bitmap loaded for a cache key and size, puts it in the shared ImageManager cache,
 * then shows the cached entry in the add-picture activity's picture view.
 */
package com.beldelin.iqixin.Activity;

import android.graphics.Bitmap;

import com.beldelin.iqixin.image.ImageManager;
import com.beldelin.iqixin.service.BeldeLinService.GetBitmapCallback;

class AddPicBitmapCallback implements GetBitmapCallback {
    final AddPicRemarkActivity activity;

    AddPicBitmapCallback(AddPicRemarkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDataLoaded(String cacheKey, int maxSize, Bitmap bitmap) {
        ImageManager.getInstance(activity).addToCache(cacheKey, maxSize, bitmap);
        // The view gets the cache's entry for this key and size, not the bitmap argument itself.
        activity.pictureView.setImageBitmap(ImageManager.getInstance(activity).getFromCache(
                cacheKey, maxSize));
    }
}
