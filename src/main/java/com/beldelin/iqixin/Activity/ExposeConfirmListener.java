package com.beldelin.iqixin.Activity;

import android.view.View;

import com.beldelin.iqixin.Dialog.CustomDialog;
import com.beldelin.iqixin.lifecycle.ActivityStack;

/**
 * Click handler for the report dialog's confirm button. It closes the dialog first, then takes the
 * report activity out of ActivityStack.
 */
class ExposeConfirmListener implements View.OnClickListener {
    final ExposeActivity activity;
    private final CustomDialog dialog;
    ExposeConfirmListener(ExposeActivity exposeActivity, CustomDialog customDialog) {
        activity = exposeActivity;
        dialog = customDialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        ActivityStack.getInstance().removeActivity(activity);
    }
}
