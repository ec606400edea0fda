/*
 * Cancel button of the write-comment dialog; it closes the dialog and leaves the activity and its
 * recording untouched.
 */
package com.beldelin.iqixin.Activity;

import android.view.View;

import com.beldelin.iqixin.Dialog.CustomDialog;

class WriteCommentCancelListener implements View.OnClickListener {

    final WriteCommentActivity activity;
    private final CustomDialog dialog;

    WriteCommentCancelListener(WriteCommentActivity activity, CustomDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
