/*
 * Delivers the results scheduled by the surface view's click listener. Message 1 reports a single
 * click and message 2 a double click, both on the last clicked view through the double-click
 * listener. If that listener or the view is missing, an error is logged and nothing is delivered.
 */
package com.beldelin.iqixin.widget;

import android.os.Handler;
import android.os.Message;

import com.beldelin.iqixin.utils.Logger;

/**
 * 单击/双击消息处理
 */
class CommonSurfaceViewHandler extends Handler {
    final CommonSurfaceView surfaceView;

    CommonSurfaceViewHandler(CommonSurfaceView surfaceView) {
        this.surfaceView = surfaceView;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1:
                if ((surfaceView.doubleClickListener != null)
                        && (surfaceView.lastClickedView != null)) {
                    surfaceView.doubleClickListener
                            .onSingleClick(surfaceView.lastClickedView);
                    // Clearing pressed here lets the next tap start a new pair; after a double
                    // click, the click listener clears it instead.
                    surfaceView.pressed = false;
                } else {
                    Logger.error("APPLOG",
                            "CommonSurfaceView中的mOnDoubleClickListener或者currentView为空");
                }
                break;
            case 2:
                if ((surfaceView.doubleClickListener != null)
                        && (surfaceView.lastClickedView != null)) {
                    surfaceView.doubleClickListener
                            .onDoubleClick(surfaceView.lastClickedView);
                } else {
                    Logger.error("APPLOG",
                            "CommonSurfaceView中的mOnDoubleClickListener或者currentView为空");
                }
                break;
        }
    }
}
