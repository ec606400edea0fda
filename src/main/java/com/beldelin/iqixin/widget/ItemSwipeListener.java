package com.beldelin.iqixin.widget;

/**
 * 滑动
 */
public interface ItemSwipeListener {

    /**
     * 滑动开始
     */
    void onSwipeStart();

    /**
     *
     * @param progress
     * 滑动进度
     */
    void onSwipeProgress(int progress);

    /**
     * 滑动结束
     */
    void onSwipeEnd();
}
