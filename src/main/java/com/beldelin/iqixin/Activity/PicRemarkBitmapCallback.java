/*
 * Bitmap load callback for AddPicRemarkActivity. The loaded bitmap is cached in ImageManager under
 * its url and size, and the picture view is then set from that cache entry.
 */
package com.beldelin.iqixin.Activity;

import android.graphics.Bitmap;

import com.beldelin.iqixin.image.ImageManager;
import com.beldelin.iqixin.service.BeldeLinService;

class PicRemarkBitmapCallback implements BeldeLinService.GetBitmapCallback {
    final AddPicRemarkActivity activity;

    PicRemarkBitmapCallback(AddPicRemarkActivity picRemarkActivity) {
        this.activity = picRemarkActivity;
    }

    @Override
    public void onDataLoaded(String headerUrl, int size, Bitmap bitmap) {
        ImageManager.getInstance(activity).addToCache(headerUrl, size, bitmap);
        // The view takes the cached bitmap for the same url and size key rather than the raw
        // argument.
        this.activity.pictureView.setImageBitmap(ImageManager.getInstance(activity).getFromCache(headerUrl, size));
    }
}
