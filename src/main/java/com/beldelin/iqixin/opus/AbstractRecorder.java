/*
 * Captures microphone PCM through AudioRecord and passes it to a native Opus encoder and an
 * EncodeSink, using two executor tasks. start picks the first working AudioRecord configuration
 * and initializes the encoder with that configuration's rate and channel count. It then opens the
 * sink, starts capture and submits a RecordingThread, which in turn submits an EncodeThread2. The
 * two tasks share dataQueue as a producer/consumer buffer and use the recording flag as the stop
 * signal. Subclasses must set encoder before start, because start calls open on it.
 */
package com.beldelin.iqixin.opus;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;

import com.beldelin.iqixin.utils.Logger;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class AbstractRecorder{

    /**记录完成后保存时长*/
    protected long duration;

    /**
     * Rates are tried in this order, so 16000 is preferred. For example, if 16000 mono fails but
     * 16000 stereo initializes, stereo at 16000 is used and 11025 is never tried.
     */
    private static int[] sampleRates = {16000, 11025, 8000, 22050, 32000, 44100, 48000};

    protected AudioRecord audioRecord;

    /**
     * Holds frames passed from the reading task to the encoding task; it is a concurrent queue
     * because those tasks run on different executor threads.
     */
    protected ConcurrentLinkedQueue<AudioFrame> dataQueue;
    protected ExecutorService executor;
    /**
     * Native handle returned by encodeInit. It is used for every encode call and for building the
     * file header, and EncodeThread2 frees it with encodeCl.
     */
    protected long encoderHandle;
    protected long startTime;
    protected EncodeSink encoder;

    /**
     * Package-private so RecordHandler can read it; start replaces it on each successful start.
     */
    ProgressListener listener;

    /**
     * Loop condition for both worker tasks. Clearing it ends the read loop and lets the encoder
     * task drain the queue and shut down.
     */
    protected boolean recording = false;

    /**
     * Handler() binds to the Looper of the constructing thread, so progress messages are delivered
     * there, and a recorder cannot be built on a thread without a Looper.
     */
    Handler handler = new RecordHandler(this);



    /**
     * The flag is cleared before the AudioRecord is released, so the read loop stops. The duration
     * is measured from the startTime set in start.
     */
    public void stop(){
        recording=false;
        releaseRecorder();
        duration = System.currentTimeMillis() - startTime;
    }

    public AbstractRecorder(){
        dataQueue = new ConcurrentLinkedQueue<AudioFrame>();
        // A cached pool lets the reading task and the encoding task it submits each run on their
        // own thread.
        executor = Executors.newCachedThreadPool();
    }

    /**
     * Returns false and changes nothing if already recording, and false if no configuration
     * initializes. Otherwise it opens the sink, starts capture and hands reading to the executor.
     */
    public boolean start(ProgressListener listener) {
        boolean ret = true;
        if(!recording){
            recording = true;

            // initEncoder leaves audioRecord null when no configuration initializes. Resetting the
            // flag below lets a later start retry.
            initEncoder();
            if (audioRecord == null) {
                recording = false;
                return false;
            }
            // The sink is opened before capture starts, so its file is ready before the first
            // packet is written.
            encoder.open();

            // Taken after the AudioRecord and sink are set up, so that setup time is not counted
            // in duration.
            startTime = System.currentTimeMillis();
            Logger.info("RecordAndEncodeToFile1","刚刚开始的时间createtime="+startTime);
            // 开启线程来采集音频，并编码写文件
            this.listener = listener;
            Logger.info("AudioRecAndEnc","\tar.getState();="+audioRecord.getState());
            audioRecord.startRecording();
            // Capture is already running when the read task is submitted, so its first read
            // returns data.
            executor.execute(new RecordingThread(this));
        }else{
            ret = false;
        }
        return ret;
    }

    /**
     * Sizes the native encoder from the AudioRecord's actual sample rate and channel count,
     * whichever combination createAudioRecord settled on. An IllegalArgumentException is only
     * printed; start then decides by whether audioRecord is null.
     */
    protected void initEncoder() {
        try {
            audioRecord = createAudioRecord();
            if (audioRecord != null) {
                Logger.info("AudioRecAndEnc", "i=" + audioRecord.getState());
                if (OpusCodec.instance() == null) {
                    Logger.info("BELDELIN", "opusCodec为空");
                }
                encoderHandle = OpusCodec.instance().encodeInit(audioRecord.getSampleRate(),
                        audioRecord.getChannelCount(), 16000, 1, 1,10);
            }
        }catch(IllegalArgumentException e){
            e.printStackTrace();
        }
    }

    protected void releaseRecorder() {
        // A start that found no working configuration leaves audioRecord null.
        if (audioRecord == null) {
            return;
        }
        audioRecord.stop();
        audioRecord.release();
    }

    /**
     * Tries each rate with 16-bit PCM, the format the encoder takes, mono then stereo. It returns
     * the first AudioRecord in STATE_INITIALIZED, or null if none. An exception for one
     * combination moves on to the next.
     */
    public AudioRecord createAudioRecord() {
        for (int sampleRate : sampleRates) {
            for (short audioFormat : new short[]{AudioFormat.ENCODING_PCM_16BIT}) {
                for (short channelConfig : new short[]{AudioFormat.CHANNEL_IN_MONO, AudioFormat.CHANNEL_IN_STEREO}) {
                    try {
                        int bufferSize = AudioRecord.getMinBufferSize(sampleRate,channelConfig, audioFormat);

                        if (bufferSize != AudioRecord.ERROR_BAD_VALUE) {
                            AudioRecord recorder = new AudioRecord(MediaRecorder.AudioSource.DEFAULT,sampleRate, channelConfig, audioFormat, bufferSize);

                            if (recorder.getState() == AudioRecord.STATE_INITIALIZED)
                                return recorder;
                            // Releases the AudioRecord that failed to initialize before the next
                            // combination is tried.
                            recorder.release();
                        }
                    } catch (Exception e) {
                    }
                }
            }
        }
        return null;
    }
}
