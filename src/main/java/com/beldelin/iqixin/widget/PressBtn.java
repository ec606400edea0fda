/*
 * Replaces Button touch handling only while a callback is set, turning one press gesture into
 * start, progress and end calls.
 */
package com.beldelin.iqixin.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Button;

/**
 * 按住录制的按钮: 按下开始, 上滑的距离(px)作为进度, 松开结束
 */
public class PressBtn extends Button {

    private ItemSwipeListener pressActionCallBack;
    /**
     * Raw screen Y at the press, so progress stays measured in screen coordinates even after the
     * finger leaves the button.
     */
    private float downY;

    public PressBtn(Context context) {
        super(context);
    }

    public PressBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPressActionCallBack(ItemSwipeListener callBack) {
        this.pressActionCallBack = callBack;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without a callback it behaves as an ordinary Button, clicks included.
        if (pressActionCallBack == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getRawY();
                setPressed(true);
                pressActionCallBack.onSwipeStart();
                break;
            case MotionEvent.ACTION_MOVE:
                // Positive while the finger is above the press point: down at 800, now at 650,
                // gives 150.
                pressActionCallBack.onSwipeProgress((int) (downY - event.getRawY()));
                break;
            case MotionEvent.ACTION_UP:
            // Cancel ends the same way as up, so a gesture taken away by a parent still delivers
            // onSwipeEnd.
            case MotionEvent.ACTION_CANCEL:
                setPressed(false);
                pressActionCallBack.onSwipeEnd();
                break;
        }
        // Consuming every event keeps the whole gesture here; super is not called, so click
        // listeners do not fire.
        return true;
    }
}
