/*
 * Cancel button handler for a custom dialog on the send-info screen. It only dismisses that
 * dialog, so the activity and its state stay as they were.
 */
package com.beldelin.iqixin.Activity;

import android.view.View;

class SendInfoCancelClickListener implements View.OnClickListener {
        final SendInfoActivity activity;
        private final com.beldelin.iqixin.Dialog.CustomDialog dialog;

        SendInfoCancelClickListener(SendInfoActivity activity, com.beldelin.iqixin.Dialog.CustomDialog dialog) {
            this.activity = activity;
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            dialog.dismiss();
        }
    }
