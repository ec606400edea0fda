/*
 * Click handler that starts the login screen from the reward activity with an explicit intent set
 * by class; it passes no extras and waits for no result.
 */
package com.beldelin.iqixin.Activity.reward;

import android.content.Intent;
import android.view.View;

import com.beldelin.iqixin.Activity.LoinActivity;

class LoginClickListener implements View.OnClickListener {
    final RewardActivity activity;

    LoginClickListener(RewardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(activity, LoinActivity.class);
        activity.startActivity(intent);
    }
}
