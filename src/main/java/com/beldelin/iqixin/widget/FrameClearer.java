/*
 * Nulls the shared frame field before clearing the image, so a later FrameUpdater run finds
 * nothing to show.
 */
package com.beldelin.iqixin.widget;

/**
 * 在主线程清掉GifImageView的帧和图像
 */
class FrameClearer implements Runnable {
    final GifImageView view;

    FrameClearer(GifImageView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.frame = null;
        view.setImageBitmap(null);
    }
}
