/*
 * Click handler that opens the login screen from RewardFKActivity with an explicit intent and no
 * extras, in the same way LoginClickListener does for RewardActivity.
 */
package com.beldelin.iqixin.Activity.reward;

import android.content.Intent;
import android.view.View;

import com.beldelin.iqixin.Activity.LoinActivity;

class RewardFKLoginClickListener implements View.OnClickListener {
    final RewardFKActivity activity;

    RewardFKLoginClickListener(RewardFKActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(activity, LoinActivity.class);
        activity.startActivity(intent);
    }
}
