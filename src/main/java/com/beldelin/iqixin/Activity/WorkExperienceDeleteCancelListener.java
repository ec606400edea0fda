/*
 * Click handler for the delete dialog's cancel button; it only closes the dialog and deletes
 * nothing.
 */
package com.beldelin.iqixin.Activity;

import android.view.View;

import com.beldelin.iqixin.Dialog.CustomDialog;

class WorkExperienceDeleteCancelListener implements View.OnClickListener {

    final WorkExperienceLongClickListener outer;
    private final CustomDialog dialog;

    WorkExperienceDeleteCancelListener(
            WorkExperienceLongClickListener workExperienceLongClickListener,
            CustomDialog dialog
    ) {
        outer = workExperienceLongClickListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
