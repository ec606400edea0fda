/*
 * Negative-button listener for the unfollow dialog. It only dismisses the dialog, so the follow
 * state and server stay unchanged.
 */
package com.beldelin.iqixin.adapter;

import android.view.View;

import com.beldelin.iqixin.Dialog.CustomDialog;

class CompanyDialogCancelListener implements View.OnClickListener {

    private final CustomDialog dialog;
    final CompanyListAdapter adapter;

    CompanyDialogCancelListener(CompanyListAdapter adapter, CustomDialog dialog) {
        this.adapter = adapter;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
