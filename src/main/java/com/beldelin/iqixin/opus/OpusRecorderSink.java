/*
 * Uses the same file layout as OpusFileSink, but for an OpusRecorder: packets start after a
 * headLen-byte placeholder, and close writes the codec-built header at offset 0. Instead of
 * setting a flag, close reports an AudioInfo with the duration and path to the owner's callback.
 * This happens only when writing the header and closing the file both succeed. close runs on the
 * encoding task's thread, so the callback is invoked there, not on the caller of stop.
 */
package com.beldelin.iqixin.opus;

import android.util.Log;

import com.beldelin.iqixin.config.StoragePaths;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;

//输出编码后的opus包的类
class OpusRecorderSink implements EncodeSink {

    final OpusRecorder owner;
    RandomAccessFile file;

    OpusRecorderSink(OpusRecorder owner) {
        this.owner = owner;
    }

    @Override
    public int write(byte[] data, int len) {
        // A null file means open failed; the packet is dropped and 0 is returned, as on success.
        if (file == null) {
            return 0;
        }
        try {
            file.write(data, 0, len);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public void open() {
        try {
            File fdir = new File(StoragePaths.TEMP_DIR);
            if(!fdir.exists()){
                fdir.mkdirs();
            }
            owner.filePath = StoragePaths.TEMP_DIR+ File.separator+System.currentTimeMillis()+".opus";
            File file1 = new File(owner.filePath);
            if(file1.exists()){
                file1.delete();
            }
            file = new RandomAccessFile(new File(owner.filePath), "rw");
            try {
                owner.headLen = owner.codec.getOpusHeadLen();//获取opus归档头部长度后，占位，整个文件写入完成后，再来写头部
                file.seek(owner.headLen);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void close() {
        // With no file, no header is written and the callback is not called.
        if (file == null) {
            return;
        }
        try {
            file.seek(0);
            owner.headBuffer = new byte[owner.headLen];
            Log.i("RecordAndEncodeToFile1","pasttime:"+owner.duration+",createtime:"+owner.startTime);
            Log.i("RecordAndEncodeToFile1","headlen:"+owner.headLen);




            int bheadSize = owner.codec.buildOpusHead(owner.encoderHandle, owner.headBuffer, 0, 2,owner.duration,owner.startTime);
            Log.i("RecordAndEncodeToFile1","bheadSize-->"+bheadSize);

            // Exactly headLen bytes are written, so the header fills the gap reserved in open.
            file.write(owner.headBuffer,0, owner.headLen);

            file.close();
            AudioInfo info = new AudioInfo(owner.duration, owner.filePath);
            info.setTime(owner.duration);
            if(owner.callback != null){
                owner.callback.onRecorded(info);
            }
        } catch (IOException e) {
            e.printStackTrace();
            // After an I/O error the file is only closed; the callback never hears about this
            // recording.
            try {
                file.close();
            } catch (IOException e2) {
                e2.printStackTrace();
            }
        }
    }
}
