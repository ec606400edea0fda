package com.beldelin.iqixin.Dialog;

import android.view.View;

import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.view.ViewHelper;

public abstract class BaseEffect {
    /**
     * Default length is 700. setDuration must be called before start, because animate reads the
     * value while building the set.
     */
    protected long duration = 700;

    private AnimatorSet animatorSet = new AnimatorSet();

    public AnimatorSet getAnimatorSet(){
        return animatorSet;
    }

    public void setDuration(long duration){
        this.duration = duration;
    }

    protected abstract void animate(View target);

    /**
     * The pivot is centred before animate adds to the shared set, and the set's start() call comes
     * last.
     */
    public void start(View target){
        centerPivot(target);
        animate(target);
        animatorSet.start();
    }

    /**
     * Uses half the measured size, so the view must already be measured; an unmeasured view gives
     * 0 for both.
     */
    public void centerPivot(View target){
        ViewHelper.setPivotX(target, target.getMeasuredWidth()/2.0f);
        ViewHelper.setPivotY(target, target.getMeasuredHeight()/2.0f);
    }
}
