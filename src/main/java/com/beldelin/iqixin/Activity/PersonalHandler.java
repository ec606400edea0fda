/*
 * Clears PersonalActivity's exitPending flag on every message it handles, whatever the message's
 * contents.
 */
package com.beldelin.iqixin.Activity;

import android.os.Handler;
import android.os.Message;

class PersonalHandler extends Handler
{
    final PersonalActivity activity;

    PersonalHandler(final PersonalActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void handleMessage(final Message msg)
    {
        super.handleMessage(msg);
        this.activity.exitPending = false;
    }
};
