/*
 * Negative-button handler for the delete dialog built by DynamicItemLongClickListener; it only
 * dismisses the activity's shared progressDialog and leaves the list untouched.
 */
package com.beldelin.iqixin.Activity;

import android.view.View;

class CancelDeleteClickListener implements View.OnClickListener {
    final DynamicItemLongClickListener owner;

    CancelDeleteClickListener(DynamicItemLongClickListener longClickListener) {
        this.owner = longClickListener;
    }

    @Override
    public void onClick(View v) {
        this.owner.activity.progressDialog.dismiss();
    }
}
