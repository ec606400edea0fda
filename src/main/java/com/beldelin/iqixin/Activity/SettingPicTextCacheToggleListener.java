/*
 * Persists the picture-text cache switch and tells the native layer about it. The stored flag is
 * the inverse of the switch state. After a synchronous commit, the flag is read back and sent as a
 * small JSON object along with its byte length.
 */
package com.beldelin.iqixin.Activity;

import android.content.SharedPreferences;

import com.beldelin.iqixin.jni.BeldeLinJni;
import com.beldelin.iqixin.utils.AppUtils;
import com.beldelin.iqixin.widget.OnSwitchStateChangeListener;

/**
 * Toggle for picture-text caching
 */
class SettingPicTextCacheToggleListener implements OnSwitchStateChangeListener {
    final SettingActivity activity;

    SettingPicTextCacheToggleListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStateChanged(boolean toggleState) {
        SharedPreferences.Editor editor = AppUtils.getUserPrefs(activity).edit();
        // toggleState == true 图文缓存关，最后保存设置
        if (toggleState) {
            // A switch state of true stores false here, and false stores true.
            editor.putBoolean("picTextCache", false);
        } else {
            editor.putBoolean("picTextCache", true);
        }
        // commit writes synchronously, so the read below already sees the new value.
        editor.commit();
        // A missing key defaults to true, so the cache counts as on until a value is stored.
        if (AppUtils.getUserPrefs(activity).getBoolean("picTextCache", true)) {
            String strFlag = "{\"LocalWeb\":1}";
            // The length is counted in bytes; this ASCII string is 14 characters and so 14 bytes.
            BeldeLinJni.getInstance().RJSetPicTextCache(activity.handle, strFlag, strFlag.getBytes().length);
        } else {
            String strFlag = "{\"LocalWeb\":0}";
            BeldeLinJni.getInstance().RJSetPicTextCache(activity.handle, strFlag, strFlag.getBytes().length);
        }
    }
}
