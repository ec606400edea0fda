/*
 * Closes ChangePasswordActivity when the cancel control is clicked, discarding whatever was typed
 * into the password fields.
 */
package com.beldelin.iqixin.Activity;

import android.view.View;

class CancelPasswordClickListener implements View.OnClickListener {
    final ChangePasswordActivity activity;

    CancelPasswordClickListener(ChangePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
