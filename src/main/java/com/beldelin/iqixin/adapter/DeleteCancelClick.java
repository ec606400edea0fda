/*
 * Dismisses the delete confirmation dialog of a MediaPagerAdapter without sending any request; the
 * adapter is only stored in a field.
 */
package com.beldelin.iqixin.adapter;

import android.view.View;

import com.beldelin.iqixin.Dialog.CustomDialog;

class DeleteCancelClick implements View.OnClickListener {
    final MediaPagerAdapter adapter;
    private final CustomDialog dialog;

    DeleteCancelClick(MediaPagerAdapter adapter, CustomDialog dialog) {
        this.adapter = adapter;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
