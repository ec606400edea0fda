/*
 * Tells single taps from double taps on child views. A first tap records the view's id, sets
 * pressed and schedules message 1 after DOUBLE_TAP_TIMEOUT. A second tap on the same view before
 * then cancels message 1 and sends message 2 at once. The view's handler runs the callbacks.
 */
package com.beldelin.iqixin.widget;

import android.view.View;

import com.beldelin.iqixin.utils.Logger;

class CommonSurfaceViewClickListener implements View.OnClickListener {
    final CommonSurfaceView surfaceView;
    CommonSurfaceViewClickListener(CommonSurfaceView listView) {
        this.surfaceView = listView;
    }

    @Override
    public void onClick(View view) {
        Logger.info(
                "APPLOG",
                "View 的id为" + view.getId()
                        + "存储的id为：" + surfaceView.clickedId);
        surfaceView.lastClickedView = view;
        if (!surfaceView.pressed) {
            surfaceView.clickedId = view.getId();
            surfaceView.pressed = true;
            surfaceView.clickHandler.removeMessages(1);
            surfaceView.clickHandler.sendEmptyMessageDelayed(1,
                    CommonSurfaceView.DOUBLE_TAP_TIMEOUT);
        } else {
            if (surfaceView.clickedId == view.getId()) {
                surfaceView.clickedId = -1;
                surfaceView.clickHandler.removeMessages(1);
                surfaceView.clickHandler.sendEmptyMessage(2);
                surfaceView.pressed = false;
            } else {
                surfaceView.clickedId = view.getId();
                surfaceView.clickHandler.removeMessages(1);
                surfaceView.pressed = true;
                surfaceView.clickHandler.sendEmptyMessageDelayed(1,
                        CommonSurfaceView.DOUBLE_TAP_TIMEOUT);
            }
        }
    }
}
