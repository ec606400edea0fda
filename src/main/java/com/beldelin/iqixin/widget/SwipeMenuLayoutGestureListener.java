/*
 * Feeds a swipe menu layout's gesture detector and sets its isFling flag. Every down clears the
 * flag and returns true, so the detector keeps tracking the gesture. A fling sets the flag only
 * when it moves left by more than minFling with X velocity below maxVelocityX.
 */
package com.beldelin.iqixin.widget;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * 手势
 */
class SwipeMenuLayoutGestureListener extends GestureDetector.SimpleOnGestureListener {

    final SwipeMenuLayout layout;

    SwipeMenuLayoutGestureListener(SwipeMenuLayout layout) {
        this.layout = layout;
    }

    /**
     * 手势检测
     */
    @Override
    public boolean onDown(MotionEvent e) {
        layout.isFling = false;
        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                           float velocityY) {
        if (e1.getX() - e2.getX() > layout.minFling && velocityX < layout.maxVelocityX) {
            layout.isFling = true;
        }
        return super.onFling(e1, e2, velocityX, velocityY);
    }
}
