/*
 * Plays decoded PCM on an AudioPlayer's track and ties the decode lifecycle to that player: open
 * builds the track and decoder, and close frees them.
 */
package com.beldelin.iqixin.opus;

import android.media.AudioTrack;

import com.beldelin.iqixin.utils.Logger;

class AudioTrackWriter implements EncodeSink {
    final AudioPlayer player;

    AudioTrackWriter(AudioPlayer player) {
        this.player = player;
    }

    @Override
    public int write(byte[] data, int len) {
        // Returns -1 once the track is stopped, which ends decodeByFile's loop; otherwise 0, and
        // with no track the data is dropped.
        int res = 0;
        if (player.track != null) {
            if (player.track.getPlayState() == AudioTrack.PLAYSTATE_STOPPED) {
                Logger.info("PlayAndStop", "执行到这个地方了executeData");
                return -1;
            } else {
                player.track.write(data, 0, len);
            }

        }
        return res;
    }

    @Override
    public void open() {
        player.init2();

    }

    @Override
    public void close() {
        Logger.info("PlayAndStop", "执行了afterExecute");
        player.release();
    }
}
