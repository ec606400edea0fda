/*
 * After a portrait file's local path is resolved, it decodes the file through the image manager
 * and shows it in the head picture view. The bitmap is keyed by the home's portrait file ID. A
 * failed lookup is only logged.
 */
package com.beldelin.iqixin.Activity;

import android.graphics.Bitmap;

import com.beldelin.iqixin.bean.UserHome;
import com.beldelin.iqixin.image.ImageManager;
import com.beldelin.iqixin.service.BeldeLinService.GetFilePathCallback;
import com.beldelin.iqixin.utils.Logger;

class PortraitPathCallback implements GetFilePathCallback
{
    final PersonalActivity activity;
    /**
     * User home record that supplies the portrait file ID used as the bitmap key.
     */
    private final UserHome home;

    PortraitPathCallback(final PersonalActivity activity, final UserHome home)
    {
        this.activity = activity;
        this.home = home;
    }

    @Override
    public void onDataLoaded(final boolean success, final String fileId, final String filePath)
    {
        if (success)
        {
            // The key is the home's portrait file ID rather than the fileId argument; the resolved
            // filePath is where the image is read from.
            final Bitmap bitmap = ImageManager.getInstance(this.activity.getApplicationContext()).loadBitmap(this.home.getPortraitFID(), 0, filePath);
            this.activity.headPictureView.setImageBitmap(bitmap);
        }
        else
        {
            Logger.info("BELDELIN", "PersonalActivity获取文件路径失败");
        }
    }
}
