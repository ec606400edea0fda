/*
 * Dismisses the activity's educationPopup when a touch is released outside the bounds of the given
 * view.
 */
package com.beldelin.iqixin.Activity;

import android.view.MotionEvent;
import android.view.View;

class AllJobThirdTouchListener implements View.OnTouchListener {

    final AllJobActivity activity;
    private final View view;

    AllJobThirdTouchListener(AllJobActivity activity,View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int top = view.getTop();
        int bottom = view.getBottom();
        int left = view.getLeft();
        int right = view.getRight();
        int y = (int) event.getX();
        // y carries the X position and is compared with left/right; x carries the Y position and
        // is compared with top/bottom. A release at X −10 with left 0 is outside and dismisses.
        int x = (int) event.getY();
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (x < top || x > bottom || y < left || y > right) {
                activity.educationPopup.dismiss();
            }
        }
        // Returning true swallows all events on this view, not only releases outside it.
        return true;
    }
}
