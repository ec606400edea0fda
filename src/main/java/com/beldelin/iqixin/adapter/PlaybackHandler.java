/*
 * Runs on the adapter's handler thread and clears the playing marker when it receives message 1 or
 * 2; AudioPlayCallback2 sends message 2 when a clip ends.
 */
package com.beldelin.iqixin.adapter;

import android.os.Handler;
import android.os.Message;

class PlaybackHandler extends Handler {

    final CommentListAdapter2 adapter;

    PlaybackHandler(CommentListAdapter2 adapter) {
        this.adapter = adapter;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {

            // playback stopped: clear the playing item
            case 1:
            case 2:
                // The range check skips -1 and indexes left past the end by deletions, so such a
                // message changes nothing and triggers no refresh.
                if (adapter.items.size() > adapter.playingPosition
                        && adapter.playingPosition >= 0) {
                    adapter.items.get(adapter.playingPosition).setIsAudioPlaying(false);
                    adapter.playingPosition = -1;
                    adapter.notifyDataSetChanged();
                }
                break;
            default:
                break;
        }
    }
}
