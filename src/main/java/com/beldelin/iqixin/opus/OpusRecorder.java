/*
 * AbstractRecorder whose sink is an OpusRecorderSink. The RecordCallback given here receives the
 * file's duration and path when the sink closes. Its stop matches the base class version and adds
 * a log line.
 */
package com.beldelin.iqixin.opus;

import com.beldelin.iqixin.utils.Logger;

public class OpusRecorder extends AbstractRecorder{
    OpusCodec codec;
    String filePath;
    byte[] headBuffer;
    int headLen;
    RecordCallback callback;


    public OpusRecorder(RecordCallback callback2) {
        this.callback = callback2;
        codec = OpusCodec.instance();
        encoder = new OpusRecorderSink(this);
    }


    @Override
    public void stop() {
        recording = false;
        releaseRecorder();
        duration = System.currentTimeMillis() - startTime;
        Logger.info("RecordAndEncodeToFile1","createtime="+startTime+"pasttime="+duration);
    }

}
