/*
 * Plays Opus files through a 16 kHz mono 16-bit AudioTrack on one background thread and reports
 * each file's end through PlayCompletionCallback. playFile queues a DecodeFileTask; the sink's
 * open calls init3 to build a track and decoder, decoding writes PCM to the track, and close calls
 * release. stop from another thread halts the track, so the next write returns -1, and marks
 * stopRequested so the task reports an incomplete play.
 */
package com.beldelin.iqixin.opus;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

import com.beldelin.iqixin.utils.Logger;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DecodePlayer {
    long decoder;
    AudioTrack track;
    DecodePlayerSink sink = new DecodePlayerSink(this);
    private ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Written by stop on the caller's thread, then read and cleared by DecodeFileTask on the
     * player thread.
     */
    boolean stopRequested = false;

    final void init3() {
        Logger.info("APP", "AudioDecodeAndPlay private void init() { 开始");
        int bufferSize = AudioTrack.getMinBufferSize(16000, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT);
        track = new AudioTrack(AudioManager.STREAM_MUSIC, 16000, AudioFormat.CHANNEL_OUT_MONO,
                AudioFormat.ENCODING_PCM_16BIT, bufferSize,
                AudioTrack.MODE_STREAM);
        track.play();
        decoder = OpusCodec.instance().decodeInit(16000, 1);
        Logger.info("APP", "AudioDecodeAndPlay private void init() {  结束");

    }

    /**
     * Stops the track only if active and frees it only if it initialized, then frees the decoder
     * from init3.
     */
    final void release() {


        if (track != null) {
            if (track.getPlayState() == AudioTrack.PLAYSTATE_PAUSED
                    || track.getPlayState() == AudioTrack.PLAYSTATE_PLAYING) {
                track.stop();
            }

            if (track.getState() != AudioTrack.STATE_UNINITIALIZED) {
                track.release();
            }
        }

        OpusCodec.instance().decodeCl(decoder);
    }

    /**
     * The flag is set before the track stops, so it is already true when the decode loop quits.
     * Nothing happens if no track is playing or paused, so a finished file leaves no stop behind.
     */
    public void stop() {
        if (track != null) {
            if (track.getPlayState() == AudioTrack.PLAYSTATE_PLAYING
                    || track.getPlayState() == AudioTrack.PLAYSTATE_PAUSED) {
                stopRequested = true;
                track.stop();
            }
            Logger.info("APP", "public void stopPlay() {     if (at != null) {    ");
        }
    }


    public void playFile(final File file, final PlayCompletionCallback callback) {

        // The single-thread executor plays queued files one after another.
        executor.submit(new DecodeFileTask(this, file, callback));
    }

    //判断是否正在进行播放
    public boolean isPlaying() {
        // A paused or stopped track counts as not playing.
        if (track != null && track.getPlayState() == AudioTrack.PLAYSTATE_PLAYING) {
            return true;
        }
        return false;
    }
}
