/*
 * On a successful reply to a head-picture save, records the new portrait file ID in the user's
 * preferences under CurrentUserHeadpictureFid and shows a confirmation toast. A failed reply does
 * nothing.
 */
package com.beldelin.iqixin.Activity;

import android.content.SharedPreferences;
import android.widget.Toast;

import com.beldelin.iqixin.service.BeldeLinService.GetDataCallback;
import com.beldelin.iqixin.utils.AppUtils;
import com.beldelin.iqixin.utils.StringUtils;

class SaveHeadCallback implements GetDataCallback
{
    final PersonalActivity activity;
    private final String headPictureFid;

    SaveHeadCallback(final PersonalActivity activity, final String headPictureFid)
    {
        this.activity = activity;
        this.headPictureFid = headPictureFid;
    }

    @Override
    public void onDataLoaded(final int err, final String data, final int fromCache)
    {
        if ((err >= 0) && (!StringUtils.isEmpty(data)))
        {
            // The preference is written only after the reply succeeds, so a failed save leaves the
            // previously stored ID in place.
            final SharedPreferences prefs = AppUtils.getUserPrefs(this.activity);
            final SharedPreferences.Editor editor = prefs.edit();
            editor.putString("CurrentUserHeadpictureFid", this.headPictureFid);
            // commit is synchronous, so the new ID is persisted before the toast appears.
            editor.commit();
            Toast.makeText(this.activity.getApplicationContext(), "头像保存成功", 2000).show();
        }
    }
}
