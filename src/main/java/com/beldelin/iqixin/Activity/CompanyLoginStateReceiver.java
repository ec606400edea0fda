/*
 * Receives login-state broadcasts for CompanyActivity. Both LOGOUT_EVENT and LOGIN_EVENT call
 * refreshLoginState and log which action arrived; any other action is ignored.
 */
package com.beldelin.iqixin.Activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.beldelin.iqixin.utils.Logger;

class CompanyLoginStateReceiver extends BroadcastReceiver {

    final CompanyActivity activity;

    CompanyLoginStateReceiver(CompanyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // The constant is compared first, so an intent with a null action matches neither branch
        // and does nothing.
        if ("LOGOUT_EVENT".equals(action)) {
            activity.refreshLoginState();
            Logger.info("APP_LOG", "BroadcastReceiver=======》if (ConstantConfig.LOGOUT_EVENT.equals(action)) {");
        } else if ("LOGIN_EVENT".equals(action)) {
            activity.refreshLoginState();
            Logger.info("APP_LOG", "BroadcastReceiver=======》} else if (ConstantConfig.LOGIN_EVENT.equals(action)) {");
        }
    }
}
