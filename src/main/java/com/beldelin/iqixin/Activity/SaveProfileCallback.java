/*
 * Handles the reply to saving BasicInfoActivity's profile. On success it shows a toast and stores
 * the user's full name and nickname in the user preferences; a negative code or a null body shows
 * nothing.
 */
package com.beldelin.iqixin.Activity;

import android.content.SharedPreferences;
import android.widget.Toast;

import com.beldelin.iqixin.service.BeldeLinService;
import com.beldelin.iqixin.utils.AppUtils;

class SaveProfileCallback implements BeldeLinService.GetDataCallback {
    final BasicInfoActivity activity;

    SaveProfileCallback(BasicInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDataLoaded(int resultCode, String response, int errorCode) {
        if (resultCode >= 0 && response != null) {
            Toast.makeText(activity.getApplicationContext(), "个人信息保存成功", 2000).show();
            SharedPreferences.Editor editor = AppUtils.getUserPrefs(activity).edit();
            editor.putString("CurrentUserRealName", activity.userInfo.getFullName());
            editor.putString("CurrentUserNickName", activity.userInfo.getNickName());
            // commit writes synchronously, so the stored names are in place before this method
            // returns.
            editor.commit();
        }
    }
}
