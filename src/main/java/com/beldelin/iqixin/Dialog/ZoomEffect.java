package com.beldelin.iqixin.Dialog;

import android.view.View;

import com.nineoldandroids.a.s;

public class ZoomEffect extends BaseEffect{

    @Override
    protected void animate(View target) {
        // The scale keyframes run 2, 1.5, 1 over the duration. Alpha runs 0 to 1 over one and a
        // half times the duration, so 700 gives 1050.
        getAnimatorSet().a(
                s.a(target, "scaleX", new float[]{ 2, 1.5f, 1 }).a(duration),
                s.a(target, "scaleY", new float[]{ 2, 1.5f, 1 }).a(duration),
                s.a(target, "alpha", new float[]{ 0,1 }).a(duration*3/2));
    }
}
