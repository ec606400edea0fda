package com.beldelin.iqixin.widget;

/**
 * LinearResizeLayout 的高度变化: 变小为键盘弹出, 变大为收起
 */
public interface KeyboardStateListener {
    void onKeyboardStateChanged(int w, int h, boolean shown);
}
