/*
 * Handles the positive button of the project-delete dialog: it closes the dialog and asks the list
 * activity to delete the row captured at long-press time.
 */
package com.beldelin.iqixin.Activity;

import android.view.View;

import com.beldelin.iqixin.Dialog.CustomDialog;

class DeleteConfirmListener implements View.OnClickListener {
    private final CustomDialog dialog;
    private final int position;
    final ProjectLongClickListener parent;

    DeleteConfirmListener(ProjectLongClickListener parent, CustomDialog dialog, int position) {
        this.parent = parent;
        this.dialog = dialog;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // The row position is shifted down by one, so a long press at position 3 deletes list
        // index 2; ProjectItemClickListener applies the same shift.
        parent.activity.deleteExperience(position - 1);
    }
}
