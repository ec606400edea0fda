/*
 * Handler that clears the reward activity's loaded flag whenever any message arrives, whatever its
 * what code; it does not read the message.
 */
package com.beldelin.iqixin.Activity.reward;

import android.os.Handler;
import android.os.Message;

class RewardActivityHandler extends Handler {
    final RewardActivity activity;

    RewardActivityHandler(RewardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        activity.loaded = false;
    }
}
