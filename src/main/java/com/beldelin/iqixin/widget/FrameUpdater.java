/*
 * Reads the decoder view's shared frame field when run on the main thread, and shows it only if
 * present and not recycled, since drawing a recycled bitmap fails.
 */
package com.beldelin.iqixin.widget;

/**
 * 在主线程显示GifImageView解出的当前帧
 */
class FrameUpdater implements Runnable {
    final GifImageView view;

    FrameUpdater(GifImageView view) {
        this.view = view;
    }

    @Override
    public void run() {
        if (view.frame != null && !view.frame.isRecycled()) {
            view.setImageBitmap(view.frame);
        }
    }
}
