/*
 * Forwards completion of playback started by PlayPathCallback to the adapter's handler as message
 * 2, only when the run completed; the handler then advances.
 */
package com.beldelin.iqixin.adapter;

import com.beldelin.iqixin.opus.PlayCompletionCallback;

class OpusPlayListener implements PlayCompletionCallback {
    final PlayPathCallback pathCallback;

    OpusPlayListener(PlayPathCallback pathCallback) {
        this.pathCallback = pathCallback;
    }

    @Override
    public void onComplete(boolean isCompleted) {
        if (isCompleted) {
            pathCallback.adapter.handler.sendEmptyMessage(2);
        }
    }
}
