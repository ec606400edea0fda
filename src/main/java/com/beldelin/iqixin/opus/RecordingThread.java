/*
 * Producer task for AbstractRecorder. It submits an EncodeThread2 consumer, then reads up to 1024
 * bytes at a time from the AudioRecord and queues each non-empty read as an AudioFrame until
 * recording is cleared.
 */
package com.beldelin.iqixin.opus;

import android.util.Log;

import com.beldelin.iqixin.utils.Logger;

public class RecordingThread extends Thread {
    final AbstractRecorder recorder;
    protected RecordingThread(AbstractRecorder recorder) {
        this.recorder = recorder;
    }

    @Override
    public void run() {
        byte[] buffer = new byte[1024]; // 缓冲区大小为1024字节，可根据实际情况调整

        recorder.executor.execute(new EncodeThread2(recorder));
        while (recorder.recording) {
            int len = recorder.audioRecord.read(buffer, 0, buffer.length);
            Logger.info("arar","len="+len+"audioData.length="+buffer.length);
            // AudioRecord.read returns negative error codes on failure. Those and zero-length
            // reads are skipped.
            if (len > 0) {
                recorder.dataQueue.add(new AudioFrame(buffer,len));
                Log.i("AudioRecAndEnc","ar.read--->"+len);
            }
        }
    }
}
