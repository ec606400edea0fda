/*
 * Appends 20 placeholder ImageViews to the activity's thumbnailStrip each time it runs;
 * AuctionScrollListener posts it after the strip reaches its right end, so the strip grows with
 * every run.
 */
package com.beldelin.iqixin.Activity;

import android.widget.ImageView;

import com.beldelin.iqixin.R;

class AuctionImageFillRunnable implements Runnable {
    final AuctionScrollListener parent;

    AuctionImageFillRunnable(AuctionScrollListener auctionscrolllistener) {
        parent = auctionscrolllistener;
    }

    public void run() {
        for (int i = 0; i < 20; i++) {
            ImageView imageview = new ImageView(parent.activity.getApplicationContext());
            imageview.setImageResource(R.drawable.common_nomessage_bg);
            parent.activity.thumbnailStrip.addView(imageview);
        }
    }
}
