/*
 * Reacts to app broadcasts on the personal screen. A logout resets the activity's user data to an
 * empty UserHome and redraws it; a login redraws and reloads; the five notice actions reload; the
 * file transfer actions are only logged. Actions are compared as literal strings, so a broadcast
 * with any other action, or with none, does nothing.
 */
package com.beldelin.iqixin.Activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.beldelin.iqixin.bean.UserHome;
import com.beldelin.iqixin.utils.Logger;

/**
 * Activity界面的广播监听器
 */
class PersonalActivityReceiver extends BroadcastReceiver {
    final PersonalActivity activity;

    PersonalActivityReceiver(PersonalActivity personalActivity) {
        activity = personalActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if ("LOGOUT_EVENT".equals(action)) {
            // A new empty UserHome replaces the old one, so none of the logged-out user's data
            // stays in the field the view is redrawn from.
            activity.userHome = new UserHome();
            activity.refreshUserInfo(activity.userHome);
            Logger.info("APPLOG", "BroadcastReceiver=======》if (ConstantConfig.LOGOUT_EVENT.equals(action)) {");
        } else if ("LOGIN_EVENT".equals(action)) {
            // Unlike logout, the existing userHome is kept and redrawn first, then refreshOnResume
            // is called.
            activity.refreshUserInfo(activity.userHome);
            activity.refreshOnResume();
            Logger.info("APPLOG", "BroadcastReceiver=======》} else if (ConstantConfig.LOGIN_EVENT.equals(action)) {");
        } else if ("CommonFileDownloadAction".equals(action)) {
            Logger.info("APPLOG", "PersonalActivity 开始进行文件下载");
        } else if ("CommonFileUploadAction".equals(action)) {
            Logger.info("APPLOG", "PersonalActivity 开始进行文件上传");
        } else if ("com.BeldeLin.action.notice.newfans".equals(action) || "com.BeldeLin.action.notice.newfoucs".equals(action) || "com.BeldeLin.action.notice.foucsinfo".equals(action) || "com.BeldeLin.action.notice.reviewSomeOne".equals(action) || "com.BeldeLin.action.notice.accessSomeOne".equals(action)) {
            activity.refreshOnResume();
        }
    }
}
