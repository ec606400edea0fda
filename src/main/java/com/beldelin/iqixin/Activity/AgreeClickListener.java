/*
 * Click handler on the registration screen that opens ServiceNoticeActivity on top of it, leaving
 * the registration screen on the back stack.
 */
package com.beldelin.iqixin.Activity;

import android.content.Intent;
import android.view.View;

class AgreeClickListener implements View.OnClickListener {
    final RegisteredNewActivity activity;

    AgreeClickListener(RegisteredNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        Intent intent = new Intent(activity, ServiceNoticeActivity.class);
        activity.startActivity(intent);
    }
}
