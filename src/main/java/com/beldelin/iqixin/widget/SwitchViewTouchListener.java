/*
 * Lets the user drag a switch's thumb. On down it records the raw X and the thumb's bounds. On
 * each move it shifts the thumb horizontally by the finger's movement, clamped to the bounds plus
 * margin. On up it hands the decision to the switch's onThumbReleased. It returns true for every
 * event, so the view keeps receiving the whole gesture.
 */
package com.beldelin.iqixin.widget;

import android.view.MotionEvent;
import android.view.View;

/**
 * 触摸
 */
class SwitchViewTouchListener implements View.OnTouchListener {
    final SwitchView switchView;

    int downX;

    SwitchViewTouchListener(SwitchView switchView) {
        this.switchView = switchView;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = (int) motionEvent.getRawX();
                switchView.thumbLeft = view.getLeft();
                switchView.thumbTop = view.getTop();
                switchView.thumbRight = view.getRight();
                switchView.thumbBottom = view.getBottom();
                break;
            case MotionEvent.ACTION_MOVE:
                // The delta is measured from the previous move, not from the down point, because
                // downX is reset after each layout. For example, a down at 100 followed by moves
                // to 110 and then 115 shifts the thumb by 10 and then by 5.
                int moveX = (int) motionEvent.getRawX();
                int deltaX = moveX - downX;
                switchView.thumbLeft = view.getLeft() + deltaX;
                switchView.thumbRight = view.getRight() + deltaX;

                if (switchView.thumbLeft <= switchView.leftBound + switchView.thumbMargin) {
                    switchView.thumbLeft = switchView.leftBound + switchView.thumbMargin;
                    switchView.thumbRight = switchView.thumbLeft + view.getWidth();
                }
                if (switchView.thumbRight >= switchView.rightBound - switchView.thumbMargin) {
                    switchView.thumbRight = switchView.rightBound - switchView.thumbMargin;
                    switchView.thumbLeft = switchView.thumbRight - view.getWidth();
                }
                view.layout(switchView.thumbLeft, switchView.thumbTop, switchView.thumbRight,
                        switchView.thumbBottom);
                downX = (int) motionEvent.getRawX();
                break;
            case MotionEvent.ACTION_UP:
                switchView.onThumbReleased();
                break;
        }
        return true;
    }
}
