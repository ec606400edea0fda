/*
 * Click handler for the delete dialog's positive button. It closes the dialog, then asks the list
 * activity to delete the entry for the long-pressed row.
 */
package com.beldelin.iqixin.Activity;

import android.view.View;

import com.beldelin.iqixin.Dialog.CustomDialog;

class EducationDeleteConfirmListener implements View.OnClickListener {
    final EducationItemLongClickListener owner;
    private final CustomDialog dialog;
    private final int position;
    EducationDeleteConfirmListener(EducationItemLongClickListener educationItemLongClickListener, CustomDialog customDialog, int i) {
        owner = educationItemLongClickListener;
        dialog = customDialog;
        position = i;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        // Subtracts one from the list position, the same offset the item click listener applies
        // before indexing educations.
        owner.activity.deleteEducation(position-1);
    }
}
