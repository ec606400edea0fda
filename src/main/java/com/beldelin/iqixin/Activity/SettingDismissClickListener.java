/*
 * Closes the settings screen's update dialog on click. The dialog is read from the activity at
 * click time, so it must be assigned by then.
 */
package com.beldelin.iqixin.Activity;

import android.view.View;

class SettingDismissClickListener implements View.OnClickListener {
    final SettingActivity activity;

    SettingDismissClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        activity.updateDialog.dismiss();
    }
}
