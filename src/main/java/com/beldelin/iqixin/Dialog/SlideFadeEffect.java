/*
 * Slides the target down into place from 300 pixels above while fading it in. The fade runs
 * duration*3/2, so a 700 ms slide gets a 1050 ms fade.
 */
package com.beldelin.iqixin.Dialog;

import android.view.View;

import com.nineoldandroids.animation.ObjectAnimator;

public class SlideFadeEffect extends BaseEffect{

    @Override
    protected void animate(View target) {
        getAnimatorSet().playTogether(
                ObjectAnimator.ofFloat(target, "translationY", new float[]{ - 300,0 }).setDuration(duration),
                ObjectAnimator.ofFloat(target, "alpha", new float[]{ 0,1 }).setDuration(duration*3/2));
    }
}
