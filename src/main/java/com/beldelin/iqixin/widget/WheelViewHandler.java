/*
 * Drives the wheel's scroll animation one step per message. Each step advances the scroller,
 * scrolls the wheel by the change since the previous step, and re-sends the same message until the
 * scroller is finished. When it finishes, message 0 leads to justify and any other message to
 * finishScrolling.
 */
package com.beldelin.iqixin.widget;

import android.os.Handler;
import android.os.Message;

/**
 * 滚动动画
 */
class WheelViewHandler extends Handler {
    final WheelView wheelView;

    WheelViewHandler(WheelView wheelView) {
        this.wheelView = wheelView;
    }

    @Override
    public void handleMessage(Message msg) {
        wheelView.scroller.computeScrollOffset();
        int currY = wheelView.scroller.getCurrY();
        int delta = wheelView.lastScrollY - currY;
        wheelView.lastScrollY = currY;

        if (delta != 0) {
            wheelView.doScroll(delta);
        }

        // A position within one pixel of the target ends the scroller early, so the last step can
        // finish the animation.
        if (Math.abs(currY - wheelView.scroller.getFinalY()) < 1) {
            wheelView.scroller.getFinalY();
            wheelView.scroller.forceFinished(true);
        }

        if (!wheelView.scroller.isFinished()) {
            wheelView.animationHandler.sendEmptyMessage(msg.what);

        } else {
            if (msg.what == 0) {
                wheelView.justify();
            } else {
                wheelView.finishScrolling();
            }
        }

    }
}
