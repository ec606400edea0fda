/*
 * Dismisses the collect confirmation dialog of a MediaPagerAdapter without sending a request.
 */
package com.beldelin.iqixin.adapter;

import android.view.View;

import com.beldelin.iqixin.Dialog.CustomDialog;

class ForwardCancelClick implements View.OnClickListener {
    final MediaPagerAdapter adapter;
    private final CustomDialog dialog;

    ForwardCancelClick(MediaPagerAdapter adapter, CustomDialog dialog) {
        this.adapter = adapter;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
