/*
 * Polls after a touch ends: each MESSAGE_CHECK compares scroll x with the previous check's,
 * re-posts itself while they differ, and once two checks match reports one edge state.
 */
package com.beldelin.iqixin.widget;

import android.os.Handler;
import android.os.Message;

/**
 * 每200ms看一次滚动位置, 位置不再变时报告边缘
 */
class ScrollHandlerCallback extends Handler {
    static final int MESSAGE_CHECK = 1;

    final LazyHorizontalScrollView scrollView;

    ScrollHandlerCallback(LazyHorizontalScrollView scrollView) {
        this.scrollView = scrollView;
    }

    /**
     * arg1 holds the scroll x of the previous check, -1 for the first.
     */
    @Override
    public void handleMessage(Message msg) {
        // Without a child there is no content width to compare, so checks stop.
        if (msg.what != MESSAGE_CHECK || scrollView.childView == null) {
            return;
        }
        int scrollX = scrollView.getScrollX();
        if (scrollX != msg.arg1) {
            // Still moving after a fling: look again later.
            sendMessageDelayed(obtainMessage(MESSAGE_CHECK, scrollX, 0), 200);
            return;
        }
        if (scrollView.scrollListener == null) {
            return;
        }
        // Right end is tested first, so content narrower than the view counts as the right end:
        // child 300, view 400, scroll x 0.
        if (scrollView.childView.getMeasuredWidth() <= scrollX + scrollView.getWidth()) {
            scrollView.scrollListener.onScrollRightEnd();
        } else if (scrollX == 0) {
            scrollView.scrollListener.onScrollLeftEnd();
        } else {
            scrollView.scrollListener.onScrollStart();
        }
    }
}
