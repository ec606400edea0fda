/*
 * Click handler for the negative button of the delete-education dialog. It only dismisses the
 * dialog it was built with, so the list is unchanged. owner holds the long-click listener that
 * created it.
 */
package com.beldelin.iqixin.Activity;

import android.view.View;

import com.beldelin.iqixin.Dialog.CustomDialog;

class EducationDeleteCancelListener implements View.OnClickListener {
    final EducationItemLongClickListener owner;
    private final CustomDialog dialog;
    EducationDeleteCancelListener(EducationItemLongClickListener educationItemLongClickListener, CustomDialog customDialog) {
        owner = educationItemLongClickListener;
        dialog = customDialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
