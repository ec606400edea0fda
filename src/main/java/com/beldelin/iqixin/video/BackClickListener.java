/*
 * Click handler that forwards any click on its view to the recorder activity's back-press
 * handling.
 */
package com.beldelin.iqixin.video;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final MiniVideoRecorderTESTActivity activity;

    BackClickListener(MiniVideoRecorderTESTActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
