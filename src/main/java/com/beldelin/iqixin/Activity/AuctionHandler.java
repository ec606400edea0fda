/*
 * Clears AuctionActivity's exitPending flag whenever any message arrives, whatever its what code
 * or payload.
 */
package com.beldelin.iqixin.Activity;

import android.os.Handler;
import android.os.Message;

class AuctionHandler extends Handler {
    final AuctionActivity activity;

    AuctionHandler(AuctionActivity activity1)
    {
        activity = activity1;
    }

    public void handleMessage(Message message)
    {
        super.handleMessage(message);
        activity.exitPending = false;
    }
}
