/*
 * Any message this Handler receives resets the activity's backPressedOnce flag to false, whatever
 * its what value or payload.
 */
package com.beldelin.iqixin.Activity;

import android.os.Handler;
import android.os.Message;

class MessageHandler extends Handler {
    final MessageActivity activity;

    MessageHandler(MessageActivity messageActivity) {
        this.activity = messageActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        this.activity.backPressedOnce = false;
    }
}
