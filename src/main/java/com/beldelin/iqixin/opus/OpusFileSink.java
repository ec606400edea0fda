/*
 * Writes encoded Opus packets for an OpusFileRecorder to a new file in the temp directory, named
 * by the current time in milliseconds. open reserves headLen bytes at the start by seeking past
 * them, and write adds packets from there. close seeks back to offset 0 and fills that gap with a
 * header the codec builds from the encoder handle, duration and start time. filePath, headLen and
 * headBuffer are stored on the owner.
 */
package com.beldelin.iqixin.opus;

import android.util.Log;

import com.beldelin.iqixin.config.StoragePaths;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;

//输出编码后的opus包的类
class OpusFileSink implements EncodeSink {

    final OpusFileRecorder owner;
    RandomAccessFile file;

    OpusFileSink(OpusFileRecorder owner) {
        this.owner = owner;
    }

    @Override
    public int write(byte[] data, int len) {
        try {
            // The file is null when open failed, and packets are then dropped. The return value is
            // 0 in every case.
            if (file != null) file.write(data, 0, len);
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
                // The head length must be known before any write, so that packets begin after the
                // placeholder. For example, with a headLen of 40 the first packet lands at byte
                // 40.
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
        try {
            // Returning here still runs the finally block, so a failed open does not leave
            // OpusFileRecorder.stop waiting forever.
            if (file == null) return;
            file.seek(0);
            owner.headBuffer = new byte[owner.headLen];
            Log.i("RecAndEncToFile","pasttime:"+owner.duration+",createtime:"+owner.startTime);
            Log.i("RecAndEncToFile","headlen:"+owner.headLen);




            int bheadSize = owner.codec.buildOpusHead(owner.encoderHandle, owner.headBuffer, 0, 2,owner.duration,owner.startTime);
            Log.i("RecAndEncToFile","bheadSize-->"+bheadSize);

            // Exactly headLen bytes are written, whatever bheadSize is, so the header fills the
            // reserved space and does not overwrite packet data.
            file.write(owner.headBuffer,0, owner.headLen);

            file.close();

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Releases the wait loop in OpusFileRecorder.stop.
            owner.finished=true;
        }
    }
}
