package com.beldelin.iqixin.Activity;

import android.view.View;
import android.view.animation.Animation;

class SwipeInAnimationListener implements Animation.AnimationListener {
    final MessageActivity activity;

    SwipeInAnimationListener(MessageActivity messageActivity) {
        this.activity = messageActivity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // When the slide-in ends, the list is hidden and the industry sub-list shown; the reverse of
        // SwipeOutAnimationListener.
        this.activity.workYearList.setVisibility(View.GONE);
        this.activity.workYearItemList.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
