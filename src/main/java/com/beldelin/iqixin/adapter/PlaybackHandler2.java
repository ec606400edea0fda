/*
 * Runs opus end-of-track handling on the adapter's handler thread. Message 2, posted by
 * OpusPlayListener or FilePlayListener, clears the finished row's flags, refreshes the list and
 * starts the next row through playNext. Other messages are ignored.
 */
package com.beldelin.iqixin.adapter;

import android.os.Handler;
import android.os.Message;

class PlaybackHandler2 extends Handler {
    final CompanyAudioAdapter adapter;

    PlaybackHandler2(CompanyAudioAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // opus playback finished
            case 2:
                // The bounds check covers playingPosition being -1 or lying past a list that has
                // shrunk.
                if (adapter.items.size() > adapter.playingPosition
                        && adapter.playingPosition >= 0) {
                    adapter.items.get(adapter.playingPosition)
                            .setIsAudioPlaying(false);
                    adapter.items.get(adapter.playingPosition)
                            .setIsAudioLoading(false);
                }
                adapter.notifyDataSetChanged();
                adapter.playNext();
                break;
            default:
                break;
        }
    }
}
