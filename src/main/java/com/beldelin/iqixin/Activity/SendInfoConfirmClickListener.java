/*
 * Confirm button handler for a custom dialog on the send-info screen. It dismisses the dialog,
 * calls release on the activity, and then closes the activity through the shared activity stack,
 * in that order.
 */
package com.beldelin.iqixin.Activity;

import android.view.View;

import com.beldelin.iqixin.lifecycle.ActivityStack;

class SendInfoConfirmClickListener implements View.OnClickListener {
    final SendInfoActivity activity;
    private final com.beldelin.iqixin.Dialog.CustomDialog dialog;

    SendInfoConfirmClickListener(SendInfoActivity activity, com.beldelin.iqixin.Dialog.CustomDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View arg0) {
        dialog.dismiss();
        activity.release();
        ActivityStack.getInstance().finishActivity(activity);
    }
}
