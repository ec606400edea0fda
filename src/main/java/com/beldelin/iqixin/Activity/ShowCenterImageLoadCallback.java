/*
 * Shows a picture preview once the service has fetched an image. The bitmap is loaded through the
 * image manager from the path given at construction and put into the target view.
 */
package com.beldelin.iqixin.Activity;

import android.widget.ImageView;

import com.beldelin.iqixin.image.ImageManager;
import com.beldelin.iqixin.service.BeldeLinService;

class ShowCenterImageLoadCallback implements BeldeLinService.GetFilePathCallback {
    final ShowCenterActivity activity;
    private final ImageView imageView;
    private final String path;

    ShowCenterImageLoadCallback(ShowCenterActivity activity, ImageView imageView, String path) {
        this.activity = activity;
        this.imageView = imageView;
        this.path = path;
    }

    /**
     * This runs whatever isSuccess is and does not read localPath. loadBitmap receives the stored
     * path, media type 0 and netPath.
     */
    @Override
    public void onDataLoaded(boolean isSuccess, String localPath, String netPath) {
        // 设置图像预览
        imageView.setImageBitmap(ImageManager.getInstance(activity).loadBitmap(path, 0, netPath));
    }
}
