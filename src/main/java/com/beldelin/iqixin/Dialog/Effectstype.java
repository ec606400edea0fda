/*
 * Each constant stores its effect class, and getAnimator builds a fresh instance by reflection.
 * That class needs a public no-argument constructor; otherwise an IllegalStateException naming the
 * class is thrown.
 */
package com.beldelin.iqixin.Dialog;

/**
 * 对话框出现时的动画：Fall 由大缩小并淡入（ZoomEffect），Slidetop 自上滑下并淡入（SlideFadeEffect）
 */
public enum Effectstype {

    Fall(ZoomEffect.class),
    Slidetop(SlideFadeEffect.class);

    private final Class<? extends BaseEffect> effectClass;

    Effectstype(Class<? extends BaseEffect> effectClass) {
        this.effectClass = effectClass;
    }

    /**
     * 每次一个新的动画对象，它的动画集合只用一次
     */
    public BaseEffect getAnimator() {
        try {
            return effectClass.newInstance();
        } catch (Exception e) {
            throw new IllegalStateException(effectClass.getName(), e);
        }
    }
}
