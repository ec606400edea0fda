/*
 * Feeds a generated tone to the shadowed AudioRecord and records it with OpusFileRecorder until
 * the source is drained. The clip is then checked two ways. DecodePlayer must report completion
 * when playing it, including after a stop pressed while nothing plays. OpusCodec must decode the
 * file back to PCM of the input's byte length, with an RMS within 30 percent of the input's.
 */
package com.beldelin.iqixin.opus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowEnvironment;

/** A voice clip recorded from the microphone plays back as the same length of similar sound. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class VoiceClipTest {
    /** One second of 16 kHz mono 16-bit PCM: a 440 Hz tone. */
    private final byte[] pcm = new byte[32000];
    /**
     * Read position in pcm; it is volatile because the recording thread advances it while the test
     * thread waits.
     */
    private volatile int read;
    /**
     * Set once the source has handed out every byte; record() waits on it before stopping.
     */
    private volatile boolean drained;

    @Before
    public void microphone() {
        // External storage is reported as mounted before any recording starts.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        for (int i = 0; i < pcm.length / 2; i++) {
            // Amplitude 8000 of 32767; at 16000 samples per second the tone has 440 cycles in the
            // buffer. For example, i = 9 gives sin(2π·440·9/16000) = sin(1.555) ≈ 0.9999, about
            // 7999.
            short s = (short) (8000 * Math.sin(2 * Math.PI * 440 * i / 16000.0));
            // Little-endian: the low byte goes first, then the high byte through an arithmetic
            // shift.
            pcm[2 * i] = (byte) s;
            pcm[2 * i + 1] = (byte) (s >> 8);
        }
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                // Hands out at most size bytes from the current position; once all 32000 bytes are
                // read it returns 0.
                int n = Math.min(size, pcm.length - read);
                System.arraycopy(pcm, read, data, offset, n);
                read += n;
                // An empty read flags the drain and sleeps 5 ms, so a caller reading in a loop
                // does not spin.
                if (n == 0) {
                    drained = true;
                    try {
                        Thread.sleep(5);
                    } catch (InterruptedException e) {
                        // Restores the interrupt flag so the reading thread can still see it.
                        Thread.currentThread().interrupt();
                    }
                }
                return n;
            }
        });
    }

    @After
    public void unplug() {
        // Removes the source so the tone does not carry over into other tests.
        ShadowAudioRecord.clearSource();
    }

    private File record() throws Exception {
        OpusFileRecorder recorder = new OpusFileRecorder();
        assertTrue(recorder.start());
        // Polls every 10 ms for up to 500 rounds, about 5 seconds, so the recording is stopped
        // only after the whole second of audio was read.
        for (int i = 0; i < 500 && !drained; i++) {
            Thread.sleep(10);
        }
        assertTrue(drained);
        AudioInfo info = recorder.stop();
        assertNotNull(info);
        // The tag of the returned AudioInfo is used as the clip's file path.
        File clip = new File(info.getTag());
        assertTrue(clip.isFile());
        return clip;
    }

    @Test
    public void aClipPlayedAfterAStopPressedWhenNothingPlayedIsReportedPlayedThrough() throws Exception {
        File clip = record();
        DecodePlayer player = new DecodePlayer();
        final LinkedBlockingQueue<Boolean> done = new LinkedBlockingQueue<Boolean>();
        PlayCompletionCallback callback = new PlayCompletionCallback() {
            @Override
            public void onComplete(boolean isComplete) {
                done.add(isComplete);
            }
        };
        player.playFile(clip, callback);
        // poll returns null after 10 seconds without a callback, which fails the equality instead
        // of hanging the test.
        assertEquals(Boolean.TRUE, done.poll(10, TimeUnit.SECONDS));
        // stop() is called while nothing plays; the next play still has to report completion with
        // true.
        player.stop();
        player.playFile(clip, callback);
        assertEquals(Boolean.TRUE, done.poll(10, TimeUnit.SECONDS));
    }

    @Test
    public void recordedClipDecodesToPcmOfTheSameLengthAndEnergy() throws Exception {
        File clip = record();

        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        OpusCodec codec = OpusCodec.instance();
        // 16000 Hz and one channel, the format the tone was generated in, so the decoded bytes
        // compare directly.
        long decoder = codec.decodeInit(16000, 1);
        codec.decodeByFile(clip, new EncodeSink() {
            @Override
            public int write(byte[] data, int len) {
                out.write(data, 0, len);
                return 0;
            }

            @Override
            public void open() {
            }

            @Override
            public void close() {
            }
        }, decoder);
        // decodeCl is called with the handle from decodeInit once the file has been decoded.
        codec.decodeCl(decoder);

        byte[] played = out.toByteArray();
        // The lengths must be equal: 32000 bytes in and 32000 bytes out.
        assertEquals(pcm.length, played.length);
        double in = rms(pcm);
        double back = rms(played);
        // The tone's RMS is 8000/√2 ≈ 5657, so the decoded RMS must lie between about 3960 and
        // 7354.
        assertTrue("rms " + in + " -> " + back, back > in * 0.7 && back < in * 1.3);
    }

    private static double rms(byte[] b) {
        double sum = 0;
        for (int i = 0; i + 1 < b.length; i += 2) {
            // Rebuilds the little-endian sample: the low byte is masked to 0..255, and the high
            // byte is sign-extended by the shift.
            short s = (short) ((b[i] & 0xff) | (b[i + 1] << 8));
            sum += (double) s * s;
        }
        // Divides by the sample count, half the byte count; an odd trailing byte is left out of
        // the sum, and an empty array gives 0/0, which is NaN.
        return Math.sqrt(sum / (b.length / 2));
    }
}
