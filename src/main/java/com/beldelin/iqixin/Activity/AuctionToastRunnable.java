/*
 * Shows one long fixed toast through the parent listener's activity; AuctionEasterEggListener
 * posts it with a 3000 ms delay once cancels reach 100.
 */
package com.beldelin.iqixin.Activity;

import android.widget.Toast;

class AuctionToastRunnable implements Runnable
{
    final AuctionEasterEggListener parent;

    AuctionToastRunnable(AuctionEasterEggListener auctioneastereggListener)
    {
        super();
        parent = auctioneastereggListener;
    }

    public void run()
    {
        Toast.makeText(parent.activity.getApplicationContext(), "\u60CA\u559C\u4F60\u4E2A\u5934\uFF0C\u4EC0\u4E48\u90FD\u60F3\u8981\uFF01", Toast.LENGTH_LONG).show();
    }
}
