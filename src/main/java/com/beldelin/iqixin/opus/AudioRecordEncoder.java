/*
 * Base for capturing 16 kHz mono 16-bit microphone audio and encoding it with Opus. start runs
 * init to build the recorder and encoder handle, opens the sink, starts recording and hands
 * reading to an AudioReadThread; frames travel through the shared queue. sink is never assigned
 * here, so a subclass must set it before start. stop clears the recording flag before releasing
 * the recorder and returns the time elapsed since start.
 */
package com.beldelin.iqixin.opus;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import com.beldelin.iqixin.utils.Logger;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class AudioRecordEncoder {

    protected AudioRecord recorder;
    protected EncodeSink sink;
    /**
     * Static, so all instances share the last computed minimum size.
     */
    protected static int bufferSize;

    /**
     * volatile because the worker threads poll it; once cleared, EncodeThread drains the queue,
     * closes the sink and frees the encoder.
     */
    protected volatile boolean recording = false;
    protected long startTime;
    protected long duration, encoderHandle;

    protected ConcurrentLinkedQueue<AudioFrame> queue = new ConcurrentLinkedQueue<AudioFrame>();
    protected ExecutorService executor = Executors.newCachedThreadPool();

    public boolean start() {
        boolean b = false;
        if (!recording) {
            init();
            sink.open();
            startTime = System.currentTimeMillis();
            recorder.startRecording();
            recording = true;
            executor.execute(new AudioReadThread(this));
            b = true;
        }
        return b;
    }

    /**
     * Duration is computed even when not recording, from whatever startTime holds, which is 0 if
     * start never ran.
     */
    public AudioInfo stop() {
        if (recording) {
            recording = false;
            release();
        }
        duration = System.currentTimeMillis() - startTime;
        return new AudioInfo(duration, null);
    }

    protected void init() {

        bufferSize = AudioRecord.getMinBufferSize(16000, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT);
        recorder = new AudioRecord(MediaRecorder.AudioSource.MIC, 16000, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT, bufferSize * 2);
        if (OpusCodec.instance() == null) {
            Logger.info("APP", "opusCodec为空");
        }
        // Per the codec's documented frame sizes, 10 selects 10 ms frames, which is 160 samples or
        // 320 bytes at 16 kHz mono 16-bit.
        encoderHandle = OpusCodec.instance().encodeInit(16000,// 采样率(16000)
                1, // 采样频道(单频道)
                16000, // 某种不知道的码率
                1, // 某种不知道的channel
                1, 10);// bandwidth
    }

    /**
     * Frees only the recorder; the encoder handle is freed by the encoding thread after the queue
     * empties.
     */
    protected void release() {
        recorder.stop();
        recorder.release();
    }
}
