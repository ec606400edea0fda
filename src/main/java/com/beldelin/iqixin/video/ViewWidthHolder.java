/*
 * Width property for an animator: it reads the view's current width, and writes a new width into
 * the view's layout params before requesting a relayout.
 */
package com.beldelin.iqixin.video;

import android.view.View;

class ViewWidthHolder {
    View view;
    final MiniVideoRecorderTESTActivity activity;

    public ViewWidthHolder(MiniVideoRecorderTESTActivity activity, View v) {
        super();
        this.activity = activity;
        view = v;
    }

    public int getWidth() {
        int w = view.getWidth();
        return w;
    }

    public void setWidth(int w) {
        view.getLayoutParams().width = w;
        view.requestLayout();
    }
}
