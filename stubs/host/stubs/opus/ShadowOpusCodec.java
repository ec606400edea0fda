package stubs.opus;

import com.beldelin.iqixin.opus.OpusCodec;

import io.github.jaredmdobson.concentus.OpusApplication;
import io.github.jaredmdobson.concentus.OpusDecoder;
import io.github.jaredmdobson.concentus.OpusEncoder;
import io.github.jaredmdobson.concentus.OpusException;
import io.github.jaredmdobson.concentus.OpusFramesize;
import io.github.jaredmdobson.concentus.OpusSignal;

import java.nio.ByteBuffer;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stands in for the native library "opus" behind com.beldelin.iqixin.opus.OpusCodec: its natives
 * hand on to the pure-Java codec concentus. Each handle holds one encoder or decoder; PCM is
 * buffered across enc calls and encoded in whole frames.
 *
 * File layout (written by OpusFileSink/OpusRecorderSink, read by OpusCodec.decodeByFile):
 * a header of HEAD_LEN bytes ("RJOP", sample rate, channels, frame ms, terminal, duration ms,
 * creation ms, packet count; big-endian), then records of an 8-byte size field ("RJOF" + 4-byte
 * big-endian packet length) followed by the opus packet.
 */
@Implements(OpusCodec.class)
public class ShadowOpusCodec {
    static final int HEAD_LEN = 32;
    static final int MAX_PACKET = 400;
    private static final byte[] HEAD_MAGIC = {'R', 'J', 'O', 'P'};
    private static final byte[] FRAME_MAGIC = {'R', 'J', 'O', 'F'};

    private static final AtomicLong nextHandle = new AtomicLong(1);
    private static final Map<Long, Encoder> encoders = new ConcurrentHashMap<Long, Encoder>();
    private static final Map<Long, Decoder> decoders = new ConcurrentHashMap<Long, Decoder>();

    /** One recording: the encoder, PCM short of a whole frame, and records not yet handed out. */
    private static class Encoder {
        OpusEncoder opus;
        int sampleRate;
        int channels;
        int frameMs;
        int frameBytes;
        byte[] pcm = new byte[0];
        int pcmLen;
        byte[] pending = new byte[0];
        int pendingLen;
        int packets;
    }

    /** One playback: the decoder and its channel count. */
    private static class Decoder {
        OpusDecoder opus;
        int channels;
    }

    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected long encodeInitOpus(int sampleRate, int channels, int fullRate, int fullChannel,
            int variable, int frameSize) {
        try {
            Encoder e = new Encoder();
            e.opus = new OpusEncoder(sampleRate, channels, OpusApplication.OPUS_APPLICATION_VOIP);
            e.opus.setBitrate(fullRate);
            e.opus.setUseVBR(variable != 0);
            e.opus.setSignalType(OpusSignal.OPUS_SIGNAL_VOICE);
            e.opus.setExpertFrameDuration(frameDuration(frameSize));
            e.sampleRate = sampleRate;
            e.channels = channels;
            e.frameMs = frameSize;
            e.frameBytes = sampleRate / 1000 * frameSize * channels * 2;
            long h = nextHandle.getAndIncrement();
            encoders.put(h, e);
            return h;
        } catch (OpusException ex) {
            return 0;
        }
    }

    private static OpusFramesize frameDuration(int ms) {
        switch (ms) {
            case 5: return OpusFramesize.OPUS_FRAMESIZE_5_MS;
            case 20: return OpusFramesize.OPUS_FRAMESIZE_20_MS;
            case 40: return OpusFramesize.OPUS_FRAMESIZE_40_MS;
            case 60: return OpusFramesize.OPUS_FRAMESIZE_60_MS;
            default: return OpusFramesize.OPUS_FRAMESIZE_10_MS;
        }
    }

    /** Buffers the PCM, encodes every whole frame, and writes as many record bytes as fit. */
    @Implementation
    protected int enc(long handler, byte[] pcm, int pcmOffset, int pcmSize, int format,
            byte[] opusData, int offset, int size) {
        Encoder e = encoders.get(handler);
        if (e == null) {
            return 0;
        }
        e.pcm = grow(e.pcm, e.pcmLen + pcmSize);
        System.arraycopy(pcm, pcmOffset, e.pcm, e.pcmLen, pcmSize);
        e.pcmLen += pcmSize;
        int used = 0;
        byte[] packet = new byte[MAX_PACKET];
        while (e.pcmLen - used >= e.frameBytes) {
            int n;
            try {
                n = e.opus.encode(e.pcm, used, e.frameBytes / 2 / e.channels, packet, 0,
                        MAX_PACKET);
            } catch (OpusException ex) {
                n = -1;
            }
            used += e.frameBytes;
            if (n <= 0) {
                continue;
            }
            e.pending = grow(e.pending, e.pendingLen + 8 + n);
            ByteBuffer.wrap(e.pending, e.pendingLen, 8).put(FRAME_MAGIC).putInt(n);
            System.arraycopy(packet, 0, e.pending, e.pendingLen + 8, n);
            e.pendingLen += 8 + n;
            e.packets++;
        }
        System.arraycopy(e.pcm, used, e.pcm, 0, e.pcmLen - used);
        e.pcmLen -= used;
        int out = Math.min(size, e.pendingLen);
        System.arraycopy(e.pending, 0, opusData, offset, out);
        System.arraycopy(e.pending, out, e.pending, 0, e.pendingLen - out);
        e.pendingLen -= out;
        return out;
    }

    private static byte[] grow(byte[] b, int need) {
        if (b.length >= need) {
            return b;
        }
        byte[] n = new byte[Math.max(need, b.length * 2)];
        System.arraycopy(b, 0, n, 0, b.length);
        return n;
    }

    /** Frees the encoder; its handle is no longer valid, for Buildhead too. */
    @Implementation
    protected int encodeClean(long handler) {
        return encoders.remove(handler) == null ? -1 : 0;
    }

    @Implementation
    protected int Getheadlen() {
        return HEAD_LEN;
    }

    /** size: the terminal code; packCount: the duration (ms); sampleRate: the creation time. */
    @Implementation
    protected int Buildhead(long frameHandle, byte[] head, int offset, int size, long packCount,
            long sampleRate) {
        Encoder e = encoders.get(frameHandle);
        if (e == null || head.length - offset < HEAD_LEN) {
            return -1;
        }
        ByteBuffer.wrap(head, offset, HEAD_LEN).put(HEAD_MAGIC).putInt(e.sampleRate)
                .put((byte) e.channels).put((byte) e.frameMs).putShort((short) size)
                .putLong(packCount).putLong(sampleRate).putInt(e.packets);
        return HEAD_LEN;
    }

    @Implementation
    protected long decInitOpus(int sampleRate, int channels) {
        try {
            long h = nextHandle.getAndIncrement();
            Decoder d = new Decoder();
            d.opus = new OpusDecoder(sampleRate, channels);
            d.channels = channels;
            decoders.put(h, d);
            return h;
        } catch (OpusException ex) {
            return 0;
        }
    }

    @Implementation
    protected int GetAudioHead(long hanlde, byte[] head, int offset) {
        return startsWith(head, offset, HEAD_MAGIC) ? 0 : -1;
    }

    @Implementation
    protected int readFrameLen(long handle, byte[] dataBuffer, int offset) {
        if (!startsWith(dataBuffer, offset, FRAME_MAGIC)) {
            return -1;
        }
        return ByteBuffer.wrap(dataBuffer, offset + 4, 4).getInt();
    }

    private static boolean startsWith(byte[] b, int offset, byte[] magic) {
        if (b == null || b.length - offset < magic.length) {
            return false;
        }
        for (int i = 0; i < magic.length; i++) {
            if (b[offset + i] != magic[i]) {
                return false;
            }
        }
        return true;
    }

    /** Returns the PCM byte count; a packet that doesn't decode gives 0. */
    @Implementation
    protected int dec(long handler, byte[] opusData, int opusOffset, int opusSize, byte[] pcm,
            int pcmOffset, int pcmSize) {
        Decoder d = decoders.get(handler);
        if (d == null) {
            return 0;
        }
        try {
            int samples = d.opus.decode(opusData, opusOffset, opusSize, pcm, pcmOffset,
                    pcmSize / 2 / d.channels, false);
            return samples * 2 * d.channels;
        } catch (OpusException ex) {
            return 0;
        }
    }

    @Implementation
    protected int decodeClean(long deco) {
        return decoders.remove(deco) != null ? 0 : -1;
    }
}
