/*
 * Click handler that opens the map activity from the reward activity; it passes no extras and
 * waits for no result.
 */
package com.beldelin.iqixin.Activity.reward;

import android.content.Intent;
import android.view.View;

import com.beldelin.iqixin.Activity.AMapActivity;

class MapClickListener implements View.OnClickListener {
    final RewardActivity activity;

    MapClickListener(RewardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, AMapActivity.class));
    }
}
