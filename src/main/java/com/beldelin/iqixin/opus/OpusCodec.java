package com.beldelin.iqixin.opus;

import android.util.Log;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * Java front for the native opus library. Handles from encodeInit and decodeInit pass straight
 * through the public wrappers, and each must be freed with encodeCl or decodeCl.
 */
public class OpusCodec {

    private static OpusCodec singleton = null;
    /**
     * Byte length of the size field that precedes each opus frame in the files read by
     * decodeByFile.
     */
    private int packetSize = 8;


    static {
        System.loadLibrary("opus");
        System.out.println("加载类库成功");
    }

    public static OpusCodec instance() {
        if (singleton == null) {
            singleton = new OpusCodec();
        }
        return singleton;

    }

    private OpusCodec() {


    }


    /**
     * @param frameHandle opus_audio_frame_create
     * @param offset      audio_format
     * @param size        size of head buffer
     * @param packCount   pack count
     * @param sampleRate  sample rate
     * @return head len
     */
    private native int Buildhead(long frameHandle, byte[] head, int offset, int size, long packCount, long sampleRate);


    /**
     * @param hanlde opus_audio_frame_create
     * @param offset audio_format
     * @return GetAudioHead ok
     */
    private native int GetAudioHead(long hanlde, byte[] head, int offset);     //audio_head

    /**
     * @param hanlde opus_audio_frame_create
     * @return the audio creation time
     */

    private native long GetAudioCreationTime(long hanlde);

    /**
     * @param hanlde opus_audio_frame_create
     * @return the audio creation terminal
     */

    private native int GetAudioCreationTerminal(long hanlde);

    /**
     * @param hanlde opus_audio_frame_create
     * @return the Audio Opus Frame Size
     */

    private native int GetAudioOpusFrameSize(long hanlde);

    /**
     * @param hanlde opus_audio_frame_create
     * @return the Audio Opus Audio Len
     */
    private native int GetOpusAudioLen(long hanlde);

    private native int Getinputbytes(long hanlde);

    private native int Gtoutputbytes(long hanlde);

    private native int Getframenum(long hanlde);

    private native int Getheadlen();

    private native int Getduration(long hanlde);

    private native int geterror();


    /**
     * @param sampleRate  sample rate(48000Hz)
     * @param channels    channel count(2)
     * @param fullRate    full bitrate
     * @param fullChannel chennels max count(2)
     * @param variable    variable bandwidth
     * @param frameSize   frame size(2.5,5,10,20,40,60)
     */
    private native long encodeInitOpus(int sampleRate, int channels,
                                       int fullRate, int fullChannel, int variable, int frameSize);

    /**
     * @param handler   handler to encodeInitOpus
     * @param pcm       pcm data (16bit 0)
     * @param pcmOffset pcm offset
     * @param pcmSize   pcmdata size
     * @param format    pcm format(16bit_high)
     * @param opusData  opus data
     * @param offset    opus offset
     * @param size      opus size
     * @return opus data size
     */
    private native int enc(long handler, byte[] pcm, int pcmOffset,
                           int pcmSize, int format, byte[] opusData, int offset, int size);


    /**
     * Returns the number of opus bytes written into opusData, which is bounded by size.
     */
    public int encode(long handler, byte[] pcm, int pcmOffset, int pcmSize,
                      int format, byte[] opusData, int offset, int size) {
        return enc(handler, pcm, pcmOffset, pcmSize, format, opusData, offset,
                size);
    }

    private native int encodeClean(long handler);

    public int encodeCl(long handler) {
        return encodeClean(handler);
    }


    /**
     * @param sampleRate  采样率(16000)
     * @param channels    采样频道(单频道)
     * @param fullRate    某种不知道的码率
     * @param fullChannel 某种不知道的channel
     * @param variable    variable bandwidth
     * @param frameSize   frame size(2.5,5,10,20,40,60)
     * @return handler
     */
    public long encodeInit(int sampleRate, int channels, int fullRate,
                           int fullChannel, int variable, int frameSize) {

        return encodeInitOpus(sampleRate, channels, fullRate, fullChannel,
                variable, frameSize);

    }


    /**
     * @param handler    handler to decodeInit
     * @param opusData   opus data
     * @param opusOffset opus offset
     * @param opusSize   opusData size
     * @param pcm        pcm data (16bit 0)
     * @param pcmOffset  pcm offset
     * @param pcmSize    pcmdata size
     * @return pcm data size
     */
    private native int dec(long handler, byte[] opusData, int opusOffset,
                           int opusSize, byte[] pcm, int pcmOffset, int pcmSize);


    /**
     * @param sampleRate sample rate(48000Hz)
     * @param channels   channel count(2)
     * @return handler
     */
    private native long decInitOpus(int sampleRate, int channels);

    private native int decodeClean(long deco);

    private native int readFrameLen(long handle, byte[] dataBuffer, int offset);


    /**
     * The returned handle is what decode, decodeByFile and decodeCl expect.
     */
    public long decodeInit(int sampleRate, int channels) {
        return decInitOpus(sampleRate, channels);

    }

    public int decode(long handler, byte[] opusData, int opusOffset,
                      int opusSize, byte[] pcm, int pcmOffset, int pcmSize) {
        return dec(handler, opusData, opusOffset, opusSize, pcm, pcmOffset,
                pcmSize);
    }


    public int decodeCl(long deco) {
        return decodeClean(deco);
    }


    /**
     * Writes the file header into head at offset and returns its length.
     */
    public int buildOpusHead(long frameHandle, byte[] head, int offset, int size, long packCount, long sampleRate) {
        return Buildhead(frameHandle, head, offset, size, packCount, sampleRate);
    }

    public int getOpusHeadLen() {
        return Getheadlen();
    }

    /**
     * Passes the header bytes to the native handle. decodeByFile calls this once, before the first
     * frame.
     */
    public int getAudioHead(long handle, byte[] buffer, int offset) {
        return GetAudioHead(handle, buffer, offset);
    }


    /**
     * File layout read here: a header of getOpusHeadLen() bytes, then repeated records of an
     * 8-byte size field followed by that many opus bytes. Each frame is decoded to 16-bit PCM and
     * passed to sink. Decoding ends at end of file, on a frame length outside 0..400, or when
     * sink.write returns -1.
     */
    public void decodeByFile(File audioInputFile, EncodeSink sink, long vctx) throws IOException {
        FileInputStream fileInputStream = new FileInputStream(audioInputFile);
        BufferedInputStream bis = new BufferedInputStream(fileInputStream);
        try {
        if (packetSize >= 0) {
            byte[] packetSizeData = new byte[packetSize];
            byte[] inputBuffer = new byte[400];
            // 60 ms at 16000 samples/s mono is 960 samples, and at 2 bytes each that is 1920
            // bytes.
            byte[] outputBuffer = new byte[1920];  // 60ms 16000 1 16bit 的最大帧长
            // The header length comes from the native side so it matches what buildOpusHead
            // writes.
            byte[] headBuffer = new byte[getOpusHeadLen()];
            Log.i("OpusCodec", "opusheadlen-->" + headBuffer.length);
            bis.read(headBuffer);                              //先读取opus_head
            getAudioHead(vctx, headBuffer, 0);                 //audio_head
            while (bis.read(packetSizeData) != -1) {
                int frameLen = readFrameLen(vctx, packetSizeData, 0); //解析得到单帧长度
                Log.i("OpusCodec", "frameLen-->" + frameLen);
                // A length above 400 would overrun inputBuffer, and a negative one is not a frame.
                // Both end decoding.
                if (frameLen < 0 || frameLen > inputBuffer.length) {
                    break;
                }
                int readLen = bis.read(inputBuffer, 0, frameLen);
                if (readLen < 0) {
                    break;
                }
                // readLen can be below frameLen at end of file. Only the bytes actually read are
                // decoded.
                int outputSize = dec(vctx, inputBuffer, 0, readLen, outputBuffer, 0, outputBuffer.length);
                int res = sink.write(outputBuffer, outputSize);    // 将解码后的pcm播放

                // -1 from the sink means the track was stopped, so the rest of the file is
                // skipped.
                if (res == -1) {
                    break;

                }

            }

            bis.close();
            fileInputStream.close();


        } else {
            bis.close();
            fileInputStream.close();


        }
        } finally {
            bis.close();
        }


    }

}
