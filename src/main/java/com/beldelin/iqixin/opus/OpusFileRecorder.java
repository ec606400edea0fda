/*
 * AudioRecordEncoder that writes through an OpusFileSink. Its stop blocks until the sink has
 * finished the file, then returns the duration and path.
 */
package com.beldelin.iqixin.opus;

public class OpusFileRecorder extends AudioRecordEncoder {
    OpusCodec codec;
    String filePath;
    byte[] headBuffer;
    int headLen;

    volatile boolean finished=false;

    public OpusFileRecorder( ) {
        codec =  OpusCodec.instance();   //opus编解码类
        sink = new OpusFileSink(this);
    }

    @Override
    public AudioInfo stop() {
        AudioInfo info = null;
        if (recording) {
            duration = System.currentTimeMillis() - startTime;
            recording = false;
            release();

            // Polls in 10 ms steps until OpusFileSink.close sets finished in its finally block.
            // The method returns null if it was not recording.
            while(!finished){
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            info = new AudioInfo(duration, filePath);

        }
        return info;
    }



}
