/*
 * Builds a two-frame 2x2 GIF byte by byte and checks that GifDecoder reads both frames and turns
 * their delays from hundredths of a second into milliseconds. It also checks that the decoder
 * draws the second frame over the first, wraps around after the last frame, and rejects bytes
 * without a GIF header.
 */
package com.beldelin.iqixin.widget;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;

/** A two-frame GIF made here: its frames, their delays, and the second frame drawn over the first. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class GifDecoderTest {

    private static final int RED = 0xffff0000;
    private static final int BLUE = 0xff0000ff;

    /** 2x2 image data with 3-bit codes: a clear code before every pixel, then end of information. */
    private static void image(ByteArrayOutputStream out, int... pixels) {
        int bits = 0;
        int count = 0;
        ByteArrayOutputStream codes = new ByteArrayOutputStream();
        // For minimum code size 2, code 4 is clear and code 5 is end of information. With a clear
        // before every pixel, the decoder's table gains no entry, so codes stay 3 bits wide.
        int[] seq = new int[pixels.length * 2 + 1];
        for (int i = 0; i < pixels.length; i++) {
            seq[2 * i] = 4;
            seq[2 * i + 1] = pixels[i];
        }
        seq[seq.length - 1] = 5;
        for (int code : seq) {
            // Codes are packed least significant bit first. Four pixels give nine codes, which is
            // 27 bits, written as three whole bytes and one last partial byte.
            bits |= code << count;
            count += 3;
            while (count >= 8) {
                codes.write(bits & 0xff);
                bits >>= 8;
                count -= 8;
            }
        }
        if (count > 0) {
            codes.write(bits & 0xff);
        }
        // Image descriptor: position 0,0, width and height 2 (little-endian), no local colour
        // table, minimum code size 2, then one sub-block holding all the codes.
        out.write(new byte[] {0x2C, 0, 0, 0, 0, 2, 0, 2, 0, 0, 2, (byte) codes.size()}, 0, 12);
        out.write(codes.toByteArray(), 0, codes.size());
        out.write(0);
    }

    @Test
    public void framesDelaysAndTransparency() {
        ByteArrayOutputStream gif = new ByteArrayOutputStream();
        // Header for a 2x2 screen. 0x81 sets a global colour table of four entries (black, red,
        // blue, white), so indices 1 and 2 are red and blue.
        byte[] head = {'G', 'I', 'F', '8', '9', 'a', 2, 0, 2, 0, (byte) 0x81, 0, 0,
                0, 0, 0, (byte) 0xff, 0, 0, 0, 0, (byte) 0xff, (byte) 0xff, (byte) 0xff, (byte) 0xff};
        gif.write(head, 0, head.length);
        // Graphic control with no transparency and a delay of 5 hundredths of a second, read back
        // as 50 ms.
        gif.write(new byte[] {0x21, (byte) 0xF9, 4, 0, 5, 0, 0, 0}, 0, 8);
        image(gif, 1, 1, 1, 1);
        // Second frame: index 0 is transparent, so its first pixel keeps the first frame's red.
        gif.write(new byte[] {0x21, (byte) 0xF9, 4, 1, 12, 0, 0, 0}, 0, 8);
        // The extension just written sets the transparency flag with index 0 and a delay of 12
        // hundredths (120 ms). Pixels run row by row, so only pixel (0,0) uses index 0.
        image(gif, 0, 2, 2, 2);
        gif.write(0x3B);

        GifDecoder decoder = new GifDecoder();
        assertEquals(GifDecoder.STATUS_OK, decoder.read(gif.toByteArray()));
        assertEquals(2, decoder.getFrameCount());

        Bitmap first = decoder.getNextFrame();
        assertEquals(50, decoder.getNextDelay());
        assertEquals(RED, first.getPixel(1, 1));

        decoder.advance();
        Bitmap second = decoder.getNextFrame();
        assertEquals(120, decoder.getNextDelay());
        assertEquals(RED, second.getPixel(0, 0));
        assertEquals(BLUE, second.getPixel(1, 0));
        assertEquals(BLUE, second.getPixel(1, 1));

        // Past the last frame the decoder returns to the first frame and its 50 ms delay.
        decoder.advance();
        assertEquals(50, decoder.getNextDelay());
        assertEquals(GifDecoder.STATUS_FORMAT_ERROR, new GifDecoder().read(new byte[] {'P', 'N', 'G'}));
    }
}
