/*
 * Callback for resolving the head picture's file path in RecordPreviewActivity: when the download
 * started it loads the bitmap through ImageManager and shows it in the head picture view,
 * otherwise it only logs.
 */
package com.beldelin.iqixin.Activity;

import com.beldelin.iqixin.image.ImageManager;
import com.beldelin.iqixin.service.BeldeLinService.GetFilePathCallback;
import com.beldelin.iqixin.utils.Logger;

class HeadPicFilePathCallback implements GetFilePathCallback {
    final RecordPreviewActivity activity;
    /**
     * Picture path given at construction; passed to loadBitmap together with the server path the
     * callback receives.
     */
    private final String picPath;

    HeadPicFilePathCallback(RecordPreviewActivity activity, String newUrl) {
        this.activity = activity;
        this.picPath = newUrl;
    }

    @Override
    public void onDataLoaded(boolean startedDownload, String hash, String serverPath) {
        if (startedDownload) {
            activity.headPictureView.setImageBitmap(ImageManager.getInstance(
                    activity.getApplicationContext()).loadBitmap(picPath, 0, serverPath));
        } else {
            Logger.info("BELDELIN", "doSetHeadPic获取文件路径失败");
        }
    }
}
