/*
 * Writes decoded PCM to the DecodePlayer's track and maps the sink's open and close to init3 and
 * release.
 */
package com.beldelin.iqixin.opus;

import android.media.AudioTrack;

import com.beldelin.iqixin.utils.Logger;

class DecodePlayerSink implements EncodeSink {
    final DecodePlayer player;

    DecodePlayerSink(DecodePlayer player) {
        this.player = player;
    }

    @Override
    public int write(byte[] data, int len) {
        // A stopped track yields -1, ending the decode loop; in any other state all len bytes are
        // written and 0 is returned.
        int res = 0;
        if (player.track != null) {
            if (player.track.getPlayState() == AudioTrack.PLAYSTATE_STOPPED) {
                return -1;
            } else {
                player.track.write(data, 0, len);
                Logger.info("APP", "public int executeData(byte[] data, int len) {");
            }
        }
        return res;
    }

    @Override
    public void open() {
        player.init3();
        Logger.info("APP", "public void prevExecute() {");
    }

    @Override
    public void close() {
        player.release();
        Logger.info("APP", "public void afterExecute() {");
    }
}
