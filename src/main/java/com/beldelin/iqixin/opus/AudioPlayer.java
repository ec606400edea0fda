/*
 * Plays Opus-encoded files one at a time through a 16 kHz mono 16-bit AudioTrack, each keyed by a
 * list position. togglePlay uses the position and the isplay flag to decide whether to stop the
 * current track, start a file, or both. playFile queues a PlayFileTask on a single-thread
 * executor, whose sink open calls init2 for a fresh track and decoder, decodes into
 * AudioTrackWriter, and whose sink close calls release. Stopping the track from another thread
 * makes the writer return -1, ending the decode early; release then reports the file's position
 * through PlaybackListener.onStopped.
 */
package com.beldelin.iqixin.opus;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

import com.beldelin.iqixin.utils.Logger;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AudioPlayer {
    /**
     * Native decoder handle; each init2 replaces it and release frees it through decodeCl.
     */
    long decoder;
    /**
     * Receives the decoded PCM; its open and close call init2 and release on this player.
     */
    AudioTrackWriter sink = new AudioTrackWriter(this);
    /**
     * Rebuilt by init2 for every file; other threads only stop it, which is how playback is cut
     * short.
     */
    protected AudioTrack track;
    /**
     * A single thread, so a queued file starts only after the previous file's release has run.
     */
    private ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * Set only by togglePlay; release calls it after every file ends or is stopped.
     */
    private PlaybackListener listener;
    /**
     * Position last started through togglePlay; a matching request means replay or stop of the
     * same item rather than a switch.
     */
    private int currentPosition = -1;
    /**
     * The position of the file the player thread is playing; release reports it.
     */
    int playingPosition = -1;

    /**
     * Runs on the player thread from the sink's open. play() comes before any data, so MODE_STREAM
     * writes are heard as they are fed.
     */
    public void init2() {
        Logger.info("PlayAndStop", "这个地方init()");
        int bufferSize = AudioTrack.getMinBufferSize(16000, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT);
        track = new AudioTrack(AudioManager.STREAM_MUSIC, 16000, AudioFormat.CHANNEL_OUT_MONO,
                AudioFormat.ENCODING_PCM_16BIT, bufferSize,
                AudioTrack.MODE_STREAM);
        Logger.info("PlayAndStop", "init()at=" + track);
        track.play();
        decoder = OpusCodec.instance().decodeInit(16000, 1);
    }

    /**
     * Only queues the work and returns at once; it does not set currentPosition.
     */
    public void playFile(final File file, final int position) {
        Logger.info("PlayAndStop", "进playFile方法了");
        executor.submit(new PlayFileTask(this, file, position));
    }

    /**
     * Example: with item 3 playing, togglePlay(f, 3, false, l) stops the track and l.onStopped(3)
     * follows; togglePlay(g, 5, true, l) stops item 3 and queues 5, so onStopped(3) arrives before
     * 5 starts.
     */
    public void togglePlay(final File file,
                           final int postion, final boolean isplay, final PlaybackListener playbackListener

    ) {
        Logger.info("PlayAndStop", "at=" + track + "postion=" + postion + "isplay="+ isplay + "CurrentPosition=" + currentPosition);
        listener = playbackListener;
        // track stays null until the player thread has run init2 once, so nothing can be playing
        // yet.
        if (track != null) {

            if (postion == currentPosition) {

                // Same item with isplay set: stopping first ends the running task, so the queued
                // replay starts after its release.
                if (isplay) {
                    if (track.getPlayState() == AudioTrack.PLAYSTATE_PLAYING
                            || track.getPlayState() == AudioTrack.PLAYSTATE_PAUSED) {
                        track.stop();
                    }
                    Logger.info("PlayAndStop", "执行到这个地方了1");
                    playFile(file, postion);

                } else {
                    // Same item without isplay: only stop; nothing is queued, and release on the
                    // player thread reports this position.
                    Logger.info("PlayAndStop", "现在的状态是 state=" + track.getPlayState() + "at="
                            + track);
                    if (track.getPlayState() == AudioTrack.PLAYSTATE_PLAYING
                            || track.getPlayState() == AudioTrack.PLAYSTATE_PAUSED) {

                        Logger.info("PlayAndStop", "执行了at.stop()2");
                        track.stop();
                    }


                }

            } else {

                // A different item: stop whatever plays, queue the new file and remember its
                // position.
                if (track.getPlayState() == AudioTrack.PLAYSTATE_PLAYING
                        || track.getPlayState() == AudioTrack.PLAYSTATE_PAUSED) {
                    Logger.info("PlayAndStop", "执行了at.stop()3");
                    track.stop();
                }
                Logger.info("PlayAndStop", "执行到这个地方了2");
                playFile(file, postion);
                currentPosition = postion;

            }
        } else {

            Logger.info("PlayAndStop", "第一次进入开始播放声音了");
            playFile(file, postion);
            currentPosition = postion;
            Logger.info("PlayAndStop", "将当前的 Position 赋值给CurrentPosition=" + currentPosition);
        }
    }

    /**
     * Runs on the player thread after each file, whether it ended or was stopped. It stops and
     * frees the track, frees the decoder and reports that file's position to the listener.
     */
    public void release() {

        if (track != null) {
            if (track.getPlayState() == AudioTrack.PLAYSTATE_PAUSED
                    || track.getPlayState() == AudioTrack.PLAYSTATE_PLAYING) {
                track.stop();
            }
            Logger.info("PlayAndStop", "1");
            // The track is released only if it ever initialized; it stays non-null afterward.
            if (track.getState() != AudioTrack.STATE_UNINITIALIZED) {
                Logger.info("PlayAndStop", "2");
                Logger.info("PlayAndStop", "3");
                track.release();
            }

        }

        Logger.info("PlayAndStop", "OpusCodec.instance().decodeCl=");
        // Frees the decoder from the matching init2; the result code is only logged.
        int icodes = OpusCodec.instance().decodeCl(decoder);
        // playingPosition was set by the task before opening, so it names the file that just
        // ended.
        listener.onStopped(playingPosition);
        Logger.info("PlayAndStop", "icodes=" + icodes);
    }

    /**
     * Stops the current track without touching the queue; the decode loop sees the stopped state
     * on its next write. currentPosition is left unchanged.
     */
    public void stop() {
        Logger.info("PlayAndStop", "停止了哈1");
        if (track != null) {
            if (track.getPlayState() == AudioTrack.PLAYSTATE_PLAYING
                    || track.getPlayState() == AudioTrack.PLAYSTATE_PAUSED) {
                Logger.info("PlayAndStop", "执行了at.stop()2");
                track.stop();
            }
        }

    }
}
