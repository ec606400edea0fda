/*
 * Starts a refresh of dynamicListView while messageCategory is 0, then sets messageCategory to 1
 * and closes workYearPopup.
 */
package com.beldelin.iqixin.Activity;

import android.view.View;

class ClearAndDismissClickListener implements View.OnClickListener {
    final MessageActivity activity;

    ClearAndDismissClickListener(MessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // messageCategory is 0 only for the duration of startRefresh, so anything the refresh
        // reads synchronously sees 0.
        this.activity.messageCategory = 0;
        this.activity.dynamicListView.startRefresh();
        this.activity.messageCategory = 1;
        this.activity.workYearPopup.dismiss();
    }
}
