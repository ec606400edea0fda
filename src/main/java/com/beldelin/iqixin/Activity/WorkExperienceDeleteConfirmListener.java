/*
 * Click handler for the delete dialog's confirm button. It closes the dialog, then asks the list
 * activity to delete the entry the long press picked.
 */
package com.beldelin.iqixin.Activity;

import android.view.View;

import com.beldelin.iqixin.Dialog.CustomDialog;

class WorkExperienceDeleteConfirmListener implements View.OnClickListener {

    final WorkExperienceLongClickListener outer;
    private final CustomDialog dialog;
    private final int position;

    WorkExperienceDeleteConfirmListener(
            WorkExperienceLongClickListener outer,
            CustomDialog dialog,
            int position
    ) {
        this.outer = outer;
        this.dialog = dialog;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // The long-press position is shifted down by one before deletion, whereas the swipe path
        // passes its position unchanged; a long press at position 3 deletes index 2.
        outer.activity.deleteWorkExperience(position - 1);
    }
}
