/*
 * Broadcast receiver that finishes the recorder activity it holds, but only for an intent whose
 * action is exactly the RJ_BACK2 back action; any other action is ignored.
 */
package com.beldelin.iqixin.video;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class FinishOnBackReceiver extends BroadcastReceiver {
    final MiniVideoRecorderTESTActivity activity;

    FinishOnBackReceiver(MiniVideoRecorderTESTActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("com.beldelin.action.RJ_BACK2".equals(intent.getAction())) {
            activity.finish();
        }

    }

}
