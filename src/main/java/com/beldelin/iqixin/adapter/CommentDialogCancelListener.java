/*
 * Negative-button listener for the comment delete dialog. It only dismisses the dialog, so the
 * comment list and server stay unchanged.
 */
package com.beldelin.iqixin.adapter;

import android.view.View;

import com.beldelin.iqixin.Dialog.CustomDialog;

class CommentDialogCancelListener implements View.OnClickListener {

    private final CustomDialog dialog;

    final CommentListAdapter2 adapter;

    CommentDialogCancelListener(CommentListAdapter2 adapter, CustomDialog dialog) {
        this.adapter = adapter;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
