/*
 * Consumes frames from the recorder's dataQueue, encodes each into a 192-byte buffer and writes
 * non-empty results to the recorder's EncodeSink. On every pass it also posts the queue length to
 * the recorder's handler as progress. On an empty queue it polls every 20 ms while recording
 * continues, and once recording is cleared it shuts down.
 */
package com.beldelin.iqixin.opus;

import android.os.Message;
import android.util.Log;

import java.util.concurrent.TimeUnit;

class EncodeThread2 extends Thread {

    final AbstractRecorder recorder;

    EncodeThread2(AbstractRecorder recorder) {
        this.recorder = recorder;
    }

    @Override
    public void run() {
        byte[] buffer = new byte[192]; // 编码输出缓冲区大小为192字节

        while (true) {
            Log.i("AudioRecAndEnc","dataset.size-->"+recorder.dataQueue.size());
            Message msg = new Message();
            msg.arg1 = recorder.dataQueue.size();
            msg.what=1006;
            recorder.handler.sendMessage(msg);

            // The exit check runs only on an empty queue, so frames still queued after stop are
            // all encoded before shutdown.
            if(recorder.dataQueue.size() == 0){
                if(!recorder.recording){
                    // The sink builds the file header from the encoder, so it closes first.
                    recorder.encoder.close();
                    OpusCodec.instance().encodeCl(recorder.encoderHandle);
                    break;
                }else{
                    try {
                        TimeUnit.MILLISECONDS.sleep(20);
                        continue;
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }

            AudioFrame audioFrame = recorder.dataQueue.remove();


            int encLen = OpusCodec.instance().encode(recorder.encoderHandle, audioFrame.getData(), 0, audioFrame.getLength(),0,buffer, 0, buffer.length);
            Log.i("AudioRecAndEnc","encLen--->"+encLen);
            // A zero length means the encoder produced no packet for this frame, so nothing is
            // written.
            if(encLen != 0){
                recorder.encoder.write(buffer,encLen);
            }
        }
    }
}
