/*
 * Handles edge events of AuctionActivity's scrolling strip with toasts: reaching the left end only
 * shows a message, reaching the right end also extends the strip.
 */
package com.beldelin.iqixin.Activity;

import android.widget.Toast;

import com.beldelin.iqixin.widget.ScrollEdgeListener;

class AuctionScrollListener implements ScrollEdgeListener {
    final AuctionActivity activity;

    AuctionScrollListener(AuctionActivity activity1) {
        activity = activity1;
    }

    public void onScrollRightEnd() {
        Toast.makeText(activity.getApplicationContext(), "\u5DF2\u7ECF\u5230\u4E86\u6700\u53F3\u7AEF\u4E86", 2000).show();
        // 2000 ms after the right-edge toast, 20 more placeholder images are appended, so each
        // right-edge hit lengthens the strip.
        activity.mainHandler.postDelayed(new AuctionImageFillRunnable(this), 2000L);
    }

    public void onScrollLeftEnd() {
        Toast.makeText(activity.getApplicationContext(), "\u5DF2\u7ECF\u5230\u4E86\u6700\u5DE6\u7AEF\u4E86", 2000).show();
    }

    public void onScrollStart()
    {
    }
}
