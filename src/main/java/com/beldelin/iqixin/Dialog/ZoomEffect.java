/*
 * Shrinks the target on both axes from twice its size, through 1.5, to normal while fading it in.
 * BaseEffect.start centres the pivot first, so the zoom is around the middle. The fade uses
 * integer math: 700 gives 1050 and 701 gives 1051.
 */
package com.beldelin.iqixin.Dialog;

import android.view.View;

import com.nineoldandroids.animation.ObjectAnimator;

public class ZoomEffect extends BaseEffect{

    @Override
    protected void animate(View target) {
        getAnimatorSet().playTogether(
                ObjectAnimator.ofFloat(target, "scaleX", new float[]{ 2, 1.5f, 1 }).setDuration(duration),
                ObjectAnimator.ofFloat(target, "scaleY", new float[]{ 2, 1.5f, 1 }).setDuration(duration),
                ObjectAnimator.ofFloat(target, "alpha", new float[]{ 0,1 }).setDuration(duration*3/2));
    }
}
