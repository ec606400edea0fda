/*
 * After a personal-info save succeeds, meaning a non-negative code and a non-null body, it shows a
 * toast and writes the current user's full name and nickname into the user preferences.
 */
package com.beldelin.iqixin.Activity;

import android.content.SharedPreferences;
import android.widget.Toast;

import com.beldelin.iqixin.service.BeldeLinService;
import com.beldelin.iqixin.utils.AppUtils;

class PersonalInfoSaveCallback implements BeldeLinService.GetDataCallback {
    final PersonalInfoActivity activity;

    PersonalInfoSaveCallback(PersonalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDataLoaded(int code, String value, int cmd) {
        if ((code >= 0) && (value != null)) {
            Toast.makeText(activity.getApplicationContext(), "个人名片保存成功", 2000).show();
            // The names are taken from the activity's userInfo as it is now, so the preferences
            // match what was just sent; commit writes them synchronously.
            SharedPreferences.Editor editor = AppUtils.getUserPrefs(activity).edit();
            editor.putString("CurrentUserRealName", activity.userInfo.getFullName());
            editor.putString("CurrentUserNickName", activity.userInfo.getNickName());
            editor.commit();
        }
    }
}
