/*
 * Touch handler that dismisses workYearPopup when a finger lifts outside the bounds of anchorView.
 */
package com.beldelin.iqixin.Activity;

import android.view.MotionEvent;
import android.view.View;

class OutsideTouchDismissListener3 implements View.OnTouchListener {
    
    final MessageActivity activity;
    private final View anchorView;

    OutsideTouchDismissListener3(MessageActivity messageActivity, View anchorView) {
        this.activity = messageActivity;
        this.anchorView = anchorView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // getTop and its siblings are in the anchor's parent coordinates, while event x and y are
        // in v's coordinates. For example, with an anchor at top 200 and bottom 800, a lift at y
        // 900 dismisses.
        int topEdge = this.anchorView.getTop();
        int bottomEdge = this.anchorView.getBottom();
        int leftEdge = this.anchorView.getLeft();
        int rightEdge = this.anchorView.getRight();
        int eventX = (int) event.getX();
        int eventY = (int) event.getY();
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (eventY < topEdge || eventY > bottomEdge || eventX < leftEdge || eventX > rightEdge) {
                this.activity.workYearPopup.dismiss();
            }
        }

        // Returns true for every event, so touches are consumed even when nothing is dismissed.
        return true;
    }

}
