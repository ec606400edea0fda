/*
 * On each lift of the finger, starts a fresh chain of scroll-position checks.
 */
package com.beldelin.iqixin.widget;

import android.view.MotionEvent;
import android.view.View;

/**
 * 手指抬起后开始检查滚动位置
 */
class ScrollTouchListener implements View.OnTouchListener {
    final LazyHorizontalScrollView scrollView;

    ScrollTouchListener(LazyHorizontalScrollView scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && scrollView.scrollHandler != null) {
            // Dropping pending checks first means each lift restarts polling instead of running
            // two chains side by side.
            scrollView.scrollHandler.removeMessages(ScrollHandlerCallback.MESSAGE_CHECK);
            scrollView.scrollHandler.sendMessageDelayed(
                    scrollView.scrollHandler.obtainMessage(ScrollHandlerCallback.MESSAGE_CHECK, -1, 0), 200);
        }
        // The scroll view still scrolls.
        return false;
    }
}
