/*
 * Touch handler for the job-status popup. When the finger lifts outside the content view's bounds,
 * it dismisses applyJobStatePopup. Every touch is reported as consumed.
 */
package com.beldelin.iqixin.Activity;

import android.view.MotionEvent;
import android.view.View;

// 选择求职状态弹出框
class PersonalFirstPopupTouchListener implements View.OnTouchListener
{
    final PersonalActivity activity;
    private final View view;

    PersonalFirstPopupTouchListener(final PersonalActivity activity, final View view)
    {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public boolean onTouch(final View v, final MotionEvent event)
    {
        // getTop, getBottom, getLeft and getRight are positions within the view's parent. They are
        // compared with event coordinates relative to the touched view.
        final int height = this.view.getTop();
        final int height2 = this.view.getBottom();
        final int height7 = this.view.getLeft();
        final int height4 = this.view.getRight();
        final int x1 = (int) event.getX();
        final int y1 = (int) event.getY();
        if (event.getAction() == MotionEvent.ACTION_UP)
        {
            // For a content view spanning y 200 to 600, a lift at y 150 or 650 dismisses the
            // popup, while a lift at y 400 does not.
            if ((y1 < height) || (y1 > height2) || (x1 < height7) || (x1 > height4))
            {
                this.activity.applyJobStatePopup.dismiss();
            }
        }
        // Returning true consumes every event, including touches inside the content.
        return true;
    }
}
