/*
 * Sets the activity's secondTabSelected flag and redraws the tabs through updateTabs with
 * LoginManager's current connection state.
 */
package com.beldelin.iqixin.Activity;

import android.view.View;

import com.beldelin.iqixin.login.LoginManager;

class EnableFilterClickListener implements View.OnClickListener {
    final MessageActivity activity;

    EnableFilterClickListener(MessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.secondTabSelected = true;
        this.activity.updateTabs(LoginManager.getInstance().isConnected());
    }
}
