/*
 * Clears the activity's exitPending flag for any message posted to it, whatever the message holds.
 */
package com.beldelin.iqixin.Activity;

import android.os.Handler;
import android.os.Message;

    class CompanyMessageHandler extends Handler {
        final CompanyActivity activity;

        CompanyMessageHandler(CompanyActivity activity) {
            this.activity = activity;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            activity.exitPending = false;
        }
    }
