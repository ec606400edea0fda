/*
 * Click handler that only dismisses ChatActivity's tipDialog, without recreating or replacing it.
 */
package com.beldelin.iqixin.Activity;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final ChatActivity activity;

    DismissClickListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.tipDialog.dismiss();
    }
}
