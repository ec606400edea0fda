/*
 * Completion callback that AudioPlayCallback passes to opusPlayer.playFile; the completion result
 * is ignored.
 */
package com.beldelin.iqixin.Activity;

import com.beldelin.iqixin.opus.PlayCompletionCallback;

class AudioPlaybackListener implements PlayCompletionCallback {
    final AudioPlayCallback parent;

    AudioPlaybackListener(AudioPlayCallback audioplaycallback) {
        parent = audioplaycallback;
    }

    public void onComplete(boolean flag) {
    }
}
