/*
 * Reloads SearchActivity's positions from page 0 when a LOGOUT_EVENT or LOGIN_EVENT broadcast
 * arrives, so the list follows the new login state. Any other action is ignored.
 */
package com.beldelin.iqixin.Activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.beldelin.iqixin.utils.Logger;

class LoginStateReceiver extends BroadcastReceiver {
    final SearchActivity activity;

    LoginStateReceiver(SearchActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Both branches do the same reload and differ only in the log line they write.
        if ("LOGOUT_EVENT".equals(action)) {
            activity.loadPositions(0);
            Logger.info("BELDELIN", "BroadcastReceiver=======》if (ConstantConfig.LOGOUT_EVENT.equals(action)) {");
        } else if ("LOGIN_EVENT".equals(action)) {
            activity.loadPositions(0);
            Logger.info("BELDELIN", "BroadcastReceiver=======》} else if (ConstantConfig.LOGIN_EVENT.equals(action)) {");
        }
    }
}
