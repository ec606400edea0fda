/*
 * Turns a finished playback into message 2 on the comment adapter's handler, where PlaybackHandler
 * clears the playing row.
 */
package com.beldelin.iqixin.adapter;

import com.beldelin.iqixin.opus.PlayCompletionCallback;

class AudioPlayCallback2 implements PlayCompletionCallback {

    final AudioFilePathCallback parent;

    AudioPlayCallback2(AudioFilePathCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onComplete(boolean complete) {
        // A false completion posts nothing, so the playing marker stays as it is.
        if (complete) {
            parent.adapter.handler.sendEmptyMessage(2);
        }
    }
}
