/*
 * Back button handler for the service notice screen. A click calls finish on the activity directly
 * rather than going through the activity stack.
 */
package com.beldelin.iqixin.Activity;

import android.view.View;

// ---------- Back Button ----------
class ServiceNoticeBackClickListener implements View.OnClickListener {
    final ServiceNoticeActivity activity;

    ServiceNoticeBackClickListener(ServiceNoticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        activity.finish();
    }
}
