/*
 * Touch handler that turns a rightward drag into a slide-out animation. Touch-down coordinates are
 * saved on the activity, and on lift the horizontal distance decides whether confirmButton is
 * hidden and workYearItemList animated off to the right. SwipeOutAnimationListener then swaps
 * visibility when the animation ends, showing workYearList again.
 */
package com.beldelin.iqixin.Activity;

import android.support.v4.view.MotionEventCompat;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;

import com.beldelin.iqixin.utils.Logger;

/**
 * Records where a touch starts and, on lift, slides the industry sub-list out if the finger moved far enough
 * to the right.
 */
class SwipeTouchListener implements View.OnTouchListener {

    /**
     * Activity whose touch coordinate fields, confirmButton and lists this listener reads and
     * writes.
     */
    final MessageActivity activity;

    SwipeTouchListener(MessageActivity messageActivity) {
        this.activity = messageActivity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // getActionMasked strips the pointer index bits, so extra-finger and move events fall to
        // default.
        switch (MotionEventCompat.getActionMasked(event)) {
            case MotionEvent.ACTION_DOWN:
                // Down coordinates are stored on the activity so the ACTION_UP branch of a later
                // call can compare against them.
                activity.touchDownX = event.getX();
                activity.touchDownY = event.getY();
                Logger.info("MotionEvent", "mDownX=" + activity.touchDownX + "mDownY=" + activity.touchDownY);
                break;
            case MotionEvent.ACTION_UP:
                // These hold the lift point only; intermediate moves are not tracked.
                activity.touchMoveX = event.getX();
                activity.touchMoveY = event.getY();
                // a swipe of more than 100px to the right slides the layout out
                if (activity.touchDownX - activity.touchMoveX < -100) {
                    // Down at x 50 and up at x 200 gives 50 - 200 = -150, which is below -100, so
                    // the slide starts; up at x 120 gives -70 and nothing happens.
                    activity.confirmButton.setVisibility(View.GONE);
                    AnimationSet as = new AnimationSet(true);
                    // Moves the list 900 px right with no vertical change over the 500 ms set on
                    // the AnimationSet. The listener then sets it to GONE at the end.
                    TranslateAnimation rightToLeft = new TranslateAnimation(0, 900, 0, 0);
                    rightToLeft.setAnimationListener(new SwipeOutAnimationListener(SwipeTouchListener.this));
                    as.addAnimation(rightToLeft);
                    as.setDuration(500);
                    activity.workYearItemList.startAnimation(as);
                    // The lift is consumed only when a slide starts.
                    return true;
                }
                Logger.info("MotionEvent", "mupX=" + activity.touchMoveX);
                break;
            default:
                break;
        }
        // Returning false lets the view's own touch handling run for every other event.
        return false;
    }
}
