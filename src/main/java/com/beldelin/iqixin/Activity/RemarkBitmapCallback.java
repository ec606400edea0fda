/*
 * Stores a bitmap loaded by the service in ImageManager's cache under its file path and type. It
 * then shows the cached copy in AddPicRemarkActivity's picture view.
 */
package com.beldelin.iqixin.Activity;

import android.graphics.Bitmap;

import com.beldelin.iqixin.image.ImageManager;
import com.beldelin.iqixin.service.BeldeLinService;

class RemarkBitmapCallback implements BeldeLinService.GetBitmapCallback {
    final AddPicRemarkActivity activity;

    RemarkBitmapCallback(AddPicRemarkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDataLoaded(String filepath, int type, Bitmap bitmap) {
        ImageManager.getInstance(activity).addToCache(filepath,
                type, bitmap);
        // The view is filled from the cache lookup rather than from the bitmap argument directly.
        activity.pictureView.setImageBitmap(ImageManager
                .getInstance(activity).getFromCache(filepath,
                        type));
    }
}
