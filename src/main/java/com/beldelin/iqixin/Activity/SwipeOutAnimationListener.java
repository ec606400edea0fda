package com.beldelin.iqixin.Activity;

import android.view.View;
import android.view.animation.Animation;

class SwipeOutAnimationListener implements Animation.AnimationListener {
    final SwipeTouchListener owner;

    SwipeOutAnimationListener(SwipeTouchListener touchListener) {
        this.owner = touchListener;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Once the slide-out ends, workYearList is shown and the industry sub-list hidden;
        // SwipeInAnimationListener does the reverse.
        owner.activity.workYearList.setVisibility(View.VISIBLE);
        owner.activity.workYearItemList.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
