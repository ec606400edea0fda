/*
 * Handler that resets its activity's exit-pending flag whenever any message is handled; it does
 * not read the message.
 */
package com.beldelin.iqixin.Activity.reward;

import android.os.Handler;
import android.os.Message;

class RewardFKHandler extends Handler {
    final RewardFKActivity activity;

    RewardFKHandler(RewardFKActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        activity.exitPending = false;
    }
}
