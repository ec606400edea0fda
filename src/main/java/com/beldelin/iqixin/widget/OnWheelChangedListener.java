package com.beldelin.iqixin.widget;

/**
 * 滚轮当前项改变时的回调
 */
public interface OnWheelChangedListener {
    /**
     * oldValue and newValue are item indexes of the wheel.
     */
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
