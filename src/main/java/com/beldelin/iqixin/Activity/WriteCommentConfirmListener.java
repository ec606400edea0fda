/*
 * Confirm button of the write-comment dialog. It closes the dialog, then has the activity release
 * its resources and removes the activity from the ActivityStack.
 */
package com.beldelin.iqixin.Activity;

import android.view.View;

import com.beldelin.iqixin.Dialog.CustomDialog;
import com.beldelin.iqixin.lifecycle.ActivityStack;

class WriteCommentConfirmListener implements View.OnClickListener {

    final WriteCommentActivity activity;
    private final CustomDialog dialog;

    WriteCommentConfirmListener(WriteCommentActivity activity, CustomDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // Resources are released before the activity leaves the stack, so nothing stays held after
        // it is removed.
        activity.releaseResources();
        ActivityStack.getInstance().removeActivity(activity);
    }
}
