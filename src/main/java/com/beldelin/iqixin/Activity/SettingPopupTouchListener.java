/*
 * Closes the font size popup when a touch is released outside the popup content view. It compares
 * the event coordinates with that view's top, bottom, left and right bounds. Every touch is
 * consumed, inside or outside the popup.
 */
package com.beldelin.iqixin.Activity;

import android.view.MotionEvent;
import android.view.View;

class SettingPopupTouchListener implements View.OnTouchListener {
    final SettingActivity activity;
    private final View popupView;

    SettingPopupTouchListener(SettingActivity activity, View popupView) {
        this.activity = activity;
        this.popupView = popupView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent keyEvent) {
        int top = popupView.getTop();
        int bottom = popupView.getBottom();
        int left = popupView.getLeft();
        int right = popupView.getRight();

        // 触屏坐标
        int eventX = (int) keyEvent.getX();
        int eventY = (int) keyEvent.getY();
        // Only the release of a touch is checked, so a drag that ends inside the content keeps the
        // popup open.
        if (keyEvent.getAction() == MotionEvent.ACTION_UP) {
            // 点击在弹出内容之外时关闭
            if (eventY < top || eventY > bottom || eventX < left
                    || eventX > right) {
                // With left 100 and right 500, for example, a release at x 50 closes the popup,
                // while one at x 300 with y inside the bounds does not.
                activity.fontSizePopup.dismiss();
            }
        }
        // Returning true consumes every touch event, including those that do not close the popup.
        return true;
    }
}
