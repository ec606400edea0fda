/*
 * Takes a bitmap loaded by the service and stores it in the shared image cache under its url and
 * media type. It then shows the cached copy in the activity's picture view.
 */
package com.beldelin.iqixin.Activity;

import android.graphics.Bitmap;

import com.beldelin.iqixin.image.ImageManager;
import com.beldelin.iqixin.service.BeldeLinService;

class AddPicRemarkBitmapCallback3 implements BeldeLinService.GetBitmapCallback {
    final AddPicRemarkActivity activity;

    AddPicRemarkBitmapCallback3(AddPicRemarkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDataLoaded(String url, int mediaType, Bitmap bitmap) {
        ImageManager.getInstance(activity).addToCache(url, mediaType, bitmap);
        // The bitmap is read back from the cache rather than taken from the argument.
        activity.pictureView.setImageBitmap(ImageManager.getInstance(activity)
                .getFromCache(url, mediaType));
    }
}
