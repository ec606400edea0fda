/*
 * Dismisses AssessResultActivity's share popup when a touch is released outside the anchor view's
 * bounds.
 */
package com.beldelin.iqixin.Activity;

import android.view.MotionEvent;
import android.view.View;

class OutsideTouchDismissListener implements View.OnTouchListener {
    final AssessResultActivity activity;
    private final View anchorView;

    OutsideTouchDismissListener(AssessResultActivity assessresultactivity, View view) {
        activity = assessresultactivity;
        anchorView = view;
    }

    public boolean onTouch(View view, MotionEvent motionevent) {
        int i = anchorView.getTop();
        int j = anchorView.getBottom();
        int k = anchorView.getLeft();
        int l = anchorView.getRight();
        // Action 1 is MotionEvent.ACTION_UP; the edges count as inside, e.g. with top 100 and
        // bottom 400, a release at y 400 keeps the popup and one at y 401 closes it.
        int i1 = (int) motionevent.getX();
        int j1 = (int) motionevent.getY();
        // dismiss the popup when the touch is released outside the anchor view
        if (motionevent.getAction() == 1 && (j1 < i || j1 > j || i1 < k || i1 > l))
            activity.sharePopup.dismiss();
        // Returning true consumes every touch, including those inside the anchor.
        return true;
    }
}
