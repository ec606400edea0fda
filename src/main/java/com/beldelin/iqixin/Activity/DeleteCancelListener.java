/*
 * Handles the negative button of the project-delete dialog built by ProjectLongClickListener; it
 * only dismisses the dialog and leaves the list untouched.
 */
package com.beldelin.iqixin.Activity;

import android.view.View;

import com.beldelin.iqixin.Dialog.CustomDialog;

class DeleteCancelListener implements View.OnClickListener{
    private final CustomDialog dialog;
    final ProjectLongClickListener parent;

    DeleteCancelListener(ProjectLongClickListener parent,CustomDialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
