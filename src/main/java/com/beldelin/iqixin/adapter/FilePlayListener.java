/*
 * Passes the opus player's completion report, for playback started by PlayFileCallback, to the
 * adapter's handler as message 2.
 */
package com.beldelin.iqixin.adapter;

import com.beldelin.iqixin.opus.PlayCompletionCallback;

class FilePlayListener implements PlayCompletionCallback {
    final PlayFileCallback playFileCallback;

    FilePlayListener(PlayFileCallback playFileCallback) {
        this.playFileCallback = playFileCallback;
    }

    @Override
    public void onComplete(boolean isCompleted) {
        // An incomplete run posts nothing, so playback does not advance.
        if (isCompleted) {
            playFileCallback.adapter.handler.sendEmptyMessage(2);
        }
    }
}
