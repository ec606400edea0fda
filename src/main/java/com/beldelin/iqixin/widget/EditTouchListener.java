/*
 * Never consumes a touch; for each event it only switches whether the parent may intercept.
 */
package com.beldelin.iqixin.widget;

import android.view.MotionEvent;
import android.view.View;

/**
 * 多行输入框在滚动页面里: 文字能滚动时, 触摸交给输入框自己滚动, 不让外层截走
 */
class EditTouchListener implements View.OnTouchListener {
    final CommonResumeEditText resumeEditText;

    EditTouchListener(CommonResumeEditText resumeEditText) {
        this.resumeEditText = resumeEditText;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Checked on every event, so while the text can scroll up or down the drag stays with the
        // edit text and not with the outer scroll container.
        if (v.canScrollVertically(1) || v.canScrollVertically(-1)) {
            v.getParent().requestDisallowInterceptTouchEvent(true);
        }
        // Clearing the block at the end of the gesture lets the outer page scroll again; text that
        // cannot scroll never sets it.
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            v.getParent().requestDisallowInterceptTouchEvent(false);
        }
        // The edit text still handles the touch itself.
        return false;
    }
}
