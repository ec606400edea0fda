/*
 * Handles the result of resolving a local file path for the user's background image. On success it
 * decodes the file through the image manager and sets it as the personal screen's background. On
 * failure it only writes a log line.
 */
package com.beldelin.iqixin.Activity;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.beldelin.iqixin.bean.UserHome;
import com.beldelin.iqixin.image.ImageManager;
import com.beldelin.iqixin.service.BeldeLinService.GetFilePathCallback;
import com.beldelin.iqixin.utils.BitmapUtils;
import com.beldelin.iqixin.utils.Logger;

class BackgroundPathCallback implements GetFilePathCallback
{
    final PersonalActivity activity;
    /**
     * User home record that supplies the background file ID used as the key when the bitmap is
     * loaded.
     */
    private final UserHome home;

    BackgroundPathCallback(final PersonalActivity activity, final UserHome home)
    {
        this.activity = activity;
        this.home = home;
    }

    @Override
    public void onDataLoaded(final boolean success, final String fileId, final String filePath)
    {
        if (success)
        {
            // The bitmap is keyed by the home's background file ID, not the fileId argument. It is
            // wrapped as a Drawable because setBackgroundDrawable takes a Drawable.
            final Bitmap bitmap = ImageManager.getInstance(this.activity.getApplicationContext()).loadBitmap(this.home.getBkImgFID(), 0, filePath);
            final Drawable drawable = BitmapUtils.toDrawable(bitmap);
            this.activity.backgroundView.setBackgroundDrawable(drawable);
        }
        else
        {
            Logger.info("BELDELIN", "PersonalActivity获取文件路径失败");
        }
    }
}
