/*
 * Click listener that closes BaseActivity's dialogBuilderSelect dialog; it does nothing else to
 * the activity.
 */
package com.beldelin.iqixin.Activity;

import android.view.View;

class BaseDialogCancelListener implements android.view.View.OnClickListener {
    final BaseActivity activity;

    BaseDialogCancelListener(BaseActivity activity1)
    {
        activity = activity1;
    }

    public void onClick(View view) {
        activity.dialogBuilderSelect.dismiss();
    }
}
