package com.beldelin.iqixin.opus;

import android.util.Log;

import java.util.concurrent.TimeUnit;

/**
 * Encodes queued PCM frames and writes them to the sink. After recording ends it runs until the
 * queue is empty, then closes the sink and frees the encoder.
 */
class EncodeThread extends Thread {
    final AudioRecordEncoder encoder;

    EncodeThread(AudioRecordEncoder encoder) {
        this.encoder = encoder;
    }

    @Override
    public void run() {
        // 192 is passed as the output limit for one encoded frame.
        byte[] encData = new byte[192]; // 单帧编码输出缓冲区
        while (true) {
            Log.i("AudioRecAndEnc", "dataset.size-->" + encoder.queue.size());
            if (encoder.queue.size() == 0) {
                if (encoder.recording) {
                    try {
                        // Polls every 20 ms while recording and the queue is empty.
                        TimeUnit.MILLISECONDS.sleep(20);
                        continue;
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                } else {
                    // The sink builds the file header from the encoder, so it closes first.
                    encoder.sink.close();
                    OpusCodec.instance().encodeCl(encoder.encoderHandle);
                    break;
                }
            }
            AudioFrame data = encoder.queue.remove();
            int encLen = OpusCodec.instance().encode(encoder.encoderHandle, data.getData(), 0, data.getLength(), 0,
                    encData, 0, encData.length);
            Log.i("AudioRecAndEnc", "encLen--->" + encLen);
            // Zero-length results are not written.
            if (encLen != 0)
                encoder.sink.write(encData, encLen);

        }
    }
}
