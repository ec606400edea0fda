/*
 * Receives the result of a file-path load. When the boolean flag is true, it replaces the
 * activity's picture with the bitmap read from the returned path.
 */
package com.beldelin.iqixin.Activity;

import com.beldelin.iqixin.image.ImageManager;
import com.beldelin.iqixin.service.BeldeLinService;

class AddPicRemarkFileCallback implements BeldeLinService.GetFilePathCallback {
    final AddPicRemarkActivity activity;
    AddPicRemarkFileCallback(AddPicRemarkActivity addPicRemarkActivity) {
        activity = addPicRemarkActivity;
    }

    @Override
    public void onDataLoaded(boolean taskType, String fid, String filePath) {
        //替换图像
        if (taskType){
            // The bitmap is looked up by picRemark's FID rather than the fid argument. A false
            // flag leaves the current image untouched.
            activity.pictureView.setImageBitmap(ImageManager.getInstance(activity).loadBitmap(activity.picRemark.getFID(), 0, filePath));
        }
    }
}
