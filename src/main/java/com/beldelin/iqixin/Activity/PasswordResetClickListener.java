/*
 * Clears the saved password in preferences, in the saved user record and in LoginManager, then
 * logs out and dismisses DialogBuilderChangep.
 */
package com.beldelin.iqixin.Activity;

import android.view.View;

import com.beldelin.iqixin.login.LoginManager;
import com.beldelin.iqixin.utils.AppUtils;

class PasswordResetClickListener implements android.view.View.OnClickListener {

    final BaseActivity activity;

    PasswordResetClickListener(BaseActivity baseactivity) {
        activity = baseactivity;
    }

    @Override
    public void onClick(View view) {
        AppUtils.getAppPrefs(activity).edit().putString("password", "").commit();
        // The user name and uid are saved again with an empty password, so only the password is
        // dropped.
        AppUtils.saveUserName(activity, LoginManager.getInstance().getUserName(), "", LoginManager.getInstance().getUid(), false);
        LoginManager.getInstance().setPassword("");
        // Logout is called only after the password has been cleared in all three places.
        LoginManager.getInstance().logout(activity, null, 1);
        activity.DialogBuilderChangep.dismiss();
    }
}
