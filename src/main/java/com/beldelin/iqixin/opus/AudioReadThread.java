/*
 * Reads 1024-byte chunks from the AudioRecordEncoder's recorder into its queue while recording is
 * set. Before reading, it submits an EncodeThread on the same executor to consume the chunks.
 */
package com.beldelin.iqixin.opus;

import android.util.Log;

public class AudioReadThread extends Thread {

    final AudioRecordEncoder recorder;

    protected AudioReadThread(AudioRecordEncoder recorder) {
        this.recorder = recorder;
    }

    @Override
    public void run() {
        byte[] buffer = new byte[1024]; // 缓冲区大小为1024字节，可根据实际情况调整

        recorder.executor.execute(new EncodeThread(recorder));
        while (recorder.recording) {
            int len = recorder.recorder.read(buffer, 0, buffer.length);
            if (len > 0) {
                recorder.queue.add(new AudioFrame(buffer,len));
                Log.i("AudioRecAndEnc","ar.read--->"+len);
            }
        }
    }
}
