/*
 * Answers the buttons of an edit dialog on AuctionActivity with joke toasts driven by two
 * counters. Each cancel adds to clickCount, and messages appear at multiples of 25. A dismiss
 * resets that count and advances errorCount, which picks among alternating messages. Confirm only
 * checks the input's length.
 */
package com.beldelin.iqixin.Activity;

import android.widget.Toast;

import com.beldelin.iqixin.widget.EditDialogCallback;

class AuctionEasterEggListener implements EditDialogCallback {
    final AuctionActivity activity;
    /**
     * Cancels since the last dismiss; onDismiss resets it to 0.
     */
    private int clickCount;
    /**
     * Dismisses since this listener was created; nothing resets it.
     */
    private int errorCount;

    AuctionEasterEggListener(AuctionActivity auctionactivity) {
        activity = auctionactivity;
        clickCount = 0;
        errorCount = 0;
    }

    public void onCancel() {
        clickCount++;
        // The quotient hits 1, 2 and 3 exactly at the 25th, 50th and 75th cancel; counts in
        // between, such as 26, show nothing.
        if ((double) clickCount / 25D == 1.0D)
            Toast.makeText(activity.getApplicationContext(), "\u4F60\u5927\u7237\u7684,\u4F60\u8FD8\u662F\u86EE\u62FC\u7684!!!", Toast.LENGTH_LONG).show();
        else if ((double) clickCount / 25D == 2D)
            Toast.makeText(activity.getApplicationContext(), "\u5E05\u5446\u4E86!\u6211\u548C\u6211\u7684\u5C0F\u4F19\u4F34\u90FD\u7ED9\u8DEA\u4E86!!!", Toast.LENGTH_LONG).show();
        else
            if ((double) clickCount / 25D == 3D)
                Toast.makeText(activity.getApplicationContext(), "\u4F60\u8FD9\u4E48\u4E0D\u8981\u547D\uFF0C\u4F60\u7239\u5988\u77E5\u9053\u5417\uFF1F", Toast.LENGTH_LONG).show();
            else
                if ((double) clickCount / 25D >= 4D)
                {
                    // From the 100th cancel on, every further cancel shows this toast and
                    // schedules another message on mainHandler 3000 ms later.
                    Toast.makeText(activity.getApplicationContext(), "\u6709\u60CA\u559C\u554A\u6709\u60CA\u559C\uFF01\u60CA\u559C\u6765\u4E86", Toast.LENGTH_LONG).show();
                    activity.mainHandler.postDelayed(new AuctionToastRunnable(this), 3000L);
                }
    }

    public void onConfirm(String s) {
        // Only input longer than one character gets a toast; empty or single-character input
        // returns silently.
        if (s.length() > 1) {
            Toast.makeText(activity.getApplicationContext(), "\u4E8C\u8D27\uFF0C\u4E8C\u8D27\uFF0C\u5BC6\u7801\u53EA\u6709\u4E00\u4F4D\uFF01", Toast.LENGTH_SHORT).show();
            return;
        } else {
            return;
        }
    }

    public void onDismiss() {
        clickCount = 0;
        errorCount++;
        // Message choice: the first dismiss gets one text, even counts a second, odd counts from 3
        // a third; e.g. 2 and 4 share a text, 3 and 5 another.
        if (errorCount == 1)
            Toast.makeText(activity.getApplicationContext(), "\u4F60\u59B9\u7684\uFF01\u4F60\u59B9\u7684\uFF01\u9519\u4E86\uFF0C\u9519\u4E86\uFF01", Toast.LENGTH_LONG).show();
        else
            if (errorCount % 2 == 0)
                Toast.makeText(activity.getApplicationContext(), "\u4F60\u5927\u7237\u7684\uFF01\u4F60\u5927\u7237\u7684\uFF01\u53C8\u9519\u4E86\uFF0C\u53C8\u9519\u4E86\uFF01", Toast.LENGTH_LONG).show();
            else
                Toast.makeText(activity.getApplicationContext(), "\u4F60\u59B9\u7684\uFF01\u4F60\u59B9\u7684\uFF01\u53C8\u9519\u4E86\uFF0C\u53C8\u9519\u4E86\uFF01", Toast.LENGTH_LONG).show();
    }
}
