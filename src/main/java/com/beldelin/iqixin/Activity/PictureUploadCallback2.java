/*
 * Reports the outcome of the media request sent by PictureBatchUploadCallback as a toast, reaching
 * the activity through that callback's activity field. Any non-negative code with a non-empty
 * reply counts as success; the reply text itself is never read.
 */
package com.beldelin.iqixin.Activity;

import android.widget.Toast;

import com.beldelin.iqixin.service.BeldeLinService;
import com.beldelin.iqixin.utils.StringUtils;

class PictureUploadCallback2 implements BeldeLinService.GetDataCallback {
    final PictureBatchUploadCallback callback;

    PictureUploadCallback2(PictureBatchUploadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onDataLoaded(int resultCode, String jsonString, int flag) {
        if (resultCode >= 0 && !StringUtils.isEmpty(jsonString)) {
            Toast.makeText(this.callback.activity.getApplicationContext(), "上传图片成功", 2000).show();
        } else {
            Toast.makeText(this.callback.activity.getApplicationContext(), "上传图片失败", 2000).show();
        }

    }
}
