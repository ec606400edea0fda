/*
 * Takes a bitmap loaded by the service, stores it in the shared image cache under its URL and
 * image type, then shows the cached copy in the add-remark activity's picture view.
 */
package com.beldelin.iqixin.Activity;

import android.graphics.Bitmap;

import com.beldelin.iqixin.image.ImageManager;
import com.beldelin.iqixin.service.BeldeLinService;

class AddPicRemarkCallback implements BeldeLinService.GetBitmapCallback {
    final AddPicRemarkActivity activity;

    AddPicRemarkCallback(AddPicRemarkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDataLoaded(String url, int imgType, Bitmap bitmap) {
        ImageManager.getInstance(activity).addToCache(url,
                imgType, bitmap);

        // The image is read back with the same URL and type key used to store it just above, so
        // the two calls must agree on that key.
        activity.pictureView.setImageBitmap(ImageManager.getInstance(activity).getFromCache(
                url, imgType));

    }
}
