/*
 * Completion hook for audio playback. Whether or not hasError is set, it posts message 2 to the
 * show center activity's handler so the playing state can be reset there.
 */
package com.beldelin.iqixin.Activity;

import com.beldelin.iqixin.opus.PlayCompletionCallback;

class PlayAudioCompletionListener implements PlayCompletionCallback {
    final PlayAudioFilePathCallback parent;

    PlayAudioCompletionListener(PlayAudioFilePathCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onComplete(boolean hasError) {
        parent.activity.handler
                .sendEmptyMessage(2);
    }
}
