/*
 * Completes a switch thumb slide when the animation ends. It computes the thumb's resting left and
 * right edges and posts message 100 after 5 ms so the layout handler applies them. When the switch
 * asked for a toggle, it then flips checked, notifies the state listener and refreshes the switch.
 */
package com.beldelin.iqixin.widget;

import android.view.animation.Animation;

class SwitchAnimationListener implements Animation.AnimationListener {
    final SwitchView switchView;
    private final int offset;

    SwitchAnimationListener(SwitchView switchView, int offset) {
        this.switchView = switchView;
        this.offset = offset;
    }


    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Direction 1 moves the thumb left by offset. Any other direction pins the right edge one
        // pixel inside the right bound minus the margin; for example, rightBound 200 and margin 4
        // give a right edge of 195.
        if (switchView.slideDirection == 1) {
            switchView.thumbLeft = switchView.thumbLeft - offset;
            switchView.thumbRight = switchView.thumbLeft + switchView.thumbView.getWidth();
        } else {
            switchView.thumbRight = switchView.rightBound - switchView.thumbMargin - 1;
            switchView.thumbLeft = switchView.thumbRight - switchView.thumbView.getWidth();
        }

        switchView.layoutHandler.sendEmptyMessageDelayed(100, 5);

        if (switchView.toggleOnAnimationEnd) {
            switchView.checked = !switchView.checked;
            if (switchView.stateChangeListener != null) {
                switchView.stateChangeListener.onStateChanged(switchView.checked);
            }
            switchView.applyCheckedState();
            switchView.refreshSwitch();
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
