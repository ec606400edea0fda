/*
 * Reports the outcome of saving a new background image with a toast. Success needs a non-negative
 * error code and a non-empty reply body. Anything else, such as err -1 or an empty string, shows
 * the failure message.
 */
package com.beldelin.iqixin.Activity;

import android.widget.Toast;

import com.beldelin.iqixin.service.BeldeLinService.GetDataCallback;
import com.beldelin.iqixin.utils.StringUtils;

class BackgroundSavedCallback implements GetDataCallback
{
    final PersonalActivity activity;

    BackgroundSavedCallback(final PersonalActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onDataLoaded(final int err, final String data, final int fromCache)
    {
        if ((err >= 0) && (!StringUtils.isEmpty(data)))
        {
            Toast.makeText(this.activity.getApplicationContext(), "修改背景图片成功", 2000).show();
        }
        else
        {
            Toast.makeText(this.activity.getApplicationContext(), "修改背景图片失败", 2000).show();
        }
    }
}
