/*
 * Title-bar back handler that finishes RegisteredNewActivity, closing the registration screen and
 * returning to the one beneath it.
 */
package com.beldelin.iqixin.Activity;

import android.view.View;

class TitleBackListener implements View.OnClickListener {
    final RegisteredNewActivity activity;

    TitleBackListener(RegisteredNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
