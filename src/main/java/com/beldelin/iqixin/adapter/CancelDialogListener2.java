/*
 * Handles the negative button of the unfollow dialog by only dismissing it, leaving the follow
 * list and its data untouched.
 */
package com.beldelin.iqixin.adapter;

import android.view.View;

import com.beldelin.iqixin.Dialog.CustomDialog;

class CancelDialogListener2 implements View.OnClickListener {
    final AttentionListAdapter adapter;
    private final CustomDialog dialog;

    CancelDialogListener2(AttentionListAdapter adapter, CustomDialog dialog) {
        this.adapter = adapter;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
