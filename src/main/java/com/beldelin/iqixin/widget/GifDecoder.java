/*
 * Decodes a whole in-memory GIF into full-canvas ARGB Bitmaps with their display times. read()
 * resets the lists and pointer, checks the header, then walks the blocks: a graphic control
 * extension stores disposal, transparency and delay for the next image, other extensions are
 * skipped, and each image descriptor is LZW-decoded and painted over the running canvas. After
 * each frame is copied out, disposal 2 or 3 alters the canvas before the next image is drawn. The
 * getters then cycle through the decoded list with framePointer, wrapping from the last frame back
 * to the first.
 */
package com.beldelin.iqixin.widget;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

/**
 * GIF解码: read() 把全部帧解成Bitmap, getNextFrame() 取当前帧, advance() 移到下一帧.
 * Android's own decoders (Movie, ImageDecoder) give no frame list or per-frame delays, so the
 * blocks and their LZW data are read here.
 */
public class GifDecoder {

    public static final int STATUS_OK = 0;
    public static final int STATUS_FORMAT_ERROR = 1;

    /**
     * LZW codes are at most 12 bits wide, so the code table holds at most 4096 entries.
     */
    private static final int MAX_STACK_SIZE = 4096;
    /**
     * Frames with no delay, or one below 20 ms, show for 100 ms, as browsers do.
     */
    private static final int DEFAULT_DELAY = 100;

    private byte[] data;
    private int pos;
    private int status;
    private int width;
    private int height;
    private int[] globalColorTable;
    private int backgroundIndex;

    /**
     * Values from the last graphic control block; readImage uses them for the following image and
     * then resets them.
     */
    private int disposal;
    private boolean transparency;
    private int transIndex;
    private int delay;

    /**
     * The running canvas, width*height ARGB pixels row by row; it starts at 0, fully transparent,
     * and each image is painted over what earlier ones left.
     */
    private int[] image;
    private final List<Bitmap> frames = new ArrayList<Bitmap>();
    private final List<Integer> delays = new ArrayList<Integer>();
    /**
     * Index shared by frames and delays, which always have the same length because readImage adds
     * to both together.
     */
    private int framePointer;

    /**
     * 读取整个GIF, 返回STATUS_OK或STATUS_FORMAT_ERROR
     */
    public int read(byte[] bytes) {
        data = bytes;
        pos = 0;
        status = STATUS_OK;
        frames.clear();
        delays.clear();
        framePointer = 0;
        // readByte past the end of data throws ArrayIndexOutOfBoundsException, an
        // IndexOutOfBoundsException, which is how truncated input is caught below.
        try {
            readHeader();
            readContents();
        } catch (IndexOutOfBoundsException e) {
            // Truncated data keeps the frames read so far.
            if (frames.isEmpty()) {
                status = STATUS_FORMAT_ERROR;
            }
        }
        // Can be STATUS_FORMAT_ERROR while frames still hold images decoded before an unknown
        // block code was met.
        return status;
    }

    public int getFrameCount() {
        return frames.size();
    }

    public Bitmap getNextFrame() {
        // Returns the same bitmap on every call until advance() moves the pointer; null when
        // nothing was decoded.
        return frames.isEmpty() ? null : frames.get(framePointer);
    }

    public void advance() {
        if (!frames.isEmpty()) {
            // With 3 frames the pointer runs 0, 1, 2, 0.
            framePointer = (framePointer + 1) % frames.size();
        }
    }

    /**
     * Display time of the current frame in ms.
     */
    public int getNextDelay() {
        return delays.isEmpty() ? 0 : delays.get(framePointer);
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    private int readByte() {
        // Masking turns the signed byte into 0..255, and pos moves past it.
        return data[pos++] & 0xff;
    }

    private int readShort() {
        // Little-endian: bytes 0x2C then 0x01 give 0x012C = 300.
        return readByte() | (readByte() << 8);
    }

    private void readHeader() {
        // 13 bytes are the 6-byte signature and version plus the 7-byte logical screen descriptor;
        // only the signature's three letters are checked.
        if (data.length < 13 || data[0] != 'G' || data[1] != 'I' || data[2] != 'F') {
            status = STATUS_FORMAT_ERROR;
            return;
        }
        // Skips the version bytes to the screen width.
        pos = 6;
        width = readShort();
        height = readShort();
        int packed = readByte();
        backgroundIndex = readByte();
        readByte(); // pixel aspect ratio
        if ((packed & 0x80) != 0) {
            // The low three bits n give 2^(n+1) entries: n = 7 gives 2 << 7 = 256 colours of 3
            // bytes each.
            globalColorTable = readColorTable(2 << (packed & 7));
        }
        image = new int[width * height];
    }

    private int[] readColorTable(int count) {
        int[] table = new int[count];
        for (int i = 0; i < count; i++) {
            // Three bytes R, G, B become an opaque ARGB int: 0x12, 0x34, 0x56 give 0xff123456.
            table[i] = 0xff000000 | (readByte() << 16) | (readByte() << 8) | readByte();
        }
        return table;
    }

    private void readContents() {
        // Ends at the trailer, or as soon as status turns to an error, including one set by
        // readHeader, in which case nothing is read here.
        while (status == STATUS_OK) {
            int code = readByte();
            // 0x2C starts an image descriptor, 0x21 an extension, 0x3B the trailer.
            if (code == 0x2C) {
                readImage();
            } else if (code == 0x21) {
                // Only the graphic control extension, label 0xF9, is used; comments, application
                // and plain-text extensions are skipped.
                if (readByte() == 0xF9) {
                    readGraphicControl();
                } else {
                    skipBlocks();
                }
            } else if (code == 0x3B) {
                return;
            } else {
                status = STATUS_FORMAT_ERROR;
            }
        }
    }

    private void readGraphicControl() {
        readByte(); // block size 4
        int packed = readByte();
        // Disposal sits in bits 2 to 4 and transparency in bit 0: packed 0x09 gives disposal 2
        // with transparency on.
        disposal = (packed & 0x1c) >> 2;
        transparency = (packed & 1) != 0;
        // The stored delay is in hundredths of a second: 5 becomes 50 ms.
        delay = readShort() * 10;
        transIndex = readByte();
        readByte(); // block terminator
    }

    private void skipBlocks() {
        int size;
        // Sub-blocks are length-prefixed and end with a zero-length block.
        while ((size = readByte()) > 0) {
            pos += size;
        }
    }

    private void readImage() {
        // Position and size of this image inside the logical screen, which can be smaller than the
        // canvas.
        int ix = readShort();
        int iy = readShort();
        int iw = readShort();
        int ih = readShort();
        int packed = readByte();
        boolean interlace = (packed & 0x40) != 0;
        // A local colour table applies to this image only; without either table the file is
        // treated as malformed.
        int[] colors = (packed & 0x80) != 0 ? readColorTable(2 << (packed & 7)) : globalColorTable;
        if (colors == null) {
            status = STATUS_FORMAT_ERROR;
            return;
        }
        byte[] pixels = decodeImageData(iw * ih);

        // Copy of the canvas before painting, used to restore it for disposal 3.
        int[] before = image.clone();
        for (int row = 0; row < ih; row++) {
            // Interlaced data stores rows out of order, so each stored row is mapped to its canvas
            // row.
            int line = interlace ? interlacedRow(row, ih) : row;
            int y = iy + line;
            // Rows below the canvas are skipped with continue, not break, because interlaced rows
            // arrive out of order and a later one may still land inside.
            if (y >= height) {
                continue;
            }
            for (int col = 0; col < iw; col++) {
                int x = ix + col;
                // Columns only increase, so the first one past the right edge ends the row.
                if (x >= width) {
                    break;
                }
                int index = pixels[row * iw + col] & 0xff;
                // A transparent index leaves the earlier canvas pixel showing through; an index
                // beyond the table leaves it unchanged too.
                if (!(transparency && index == transIndex) && index < colors.length) {
                    image[y * width + x] = colors[index];
                }
            }
        }
        // Each frame is the whole canvas, not just this image's rectangle.
        frames.add(Bitmap.createBitmap(image.clone(), width, height, Bitmap.Config.ARGB_8888));
        delays.add(delay < 20 ? DEFAULT_DELAY : delay);

        // Disposal prepares the canvas for the next frame: 2 clears this frame's area, 3 puts
        // back what was there before it.
        if (disposal == 2) {
            for (int y = iy; y < Math.min(iy + ih, height); y++) {
                for (int x = ix; x < Math.min(ix + iw, width); x++) {
                    image[y * width + x] = 0;
                }
            }
        } else if (disposal == 3) {
            image = before;
        }
        // Reset so an image without its own control block gets no disposal, no transparency and
        // the default delay.
        disposal = 0;
        transparency = false;
        delay = 0;
    }

    /**
     * Interlaced rows come in four passes: every 8th from 0, every 8th from 4, every 4th from 2,
     * every 2nd from 1.
     */
    private static int interlacedRow(int row, int ih) {
        // Row counts for the first three passes; the rest form the fourth. With ih = 10: pass1 = 2
        // (rows 0, 8), pass2 = 1 (row 4), pass3 = 2 (rows 2, 6), leaving 1, 3, 5, 7, 9; so stored
        // row 3 maps to canvas row 2.
        int pass1 = (ih + 7) / 8;
        int pass2 = (ih + 3) / 8;
        int pass3 = (ih + 1) / 4;
        if (row < pass1) {
            return row * 8;
        }
        row -= pass1;
        if (row < pass2) {
            return row * 8 + 4;
        }
        row -= pass2;
        if (row < pass3) {
            return row * 4 + 2;
        }
        row -= pass3;
        return row * 2 + 1;
    }

    private byte[] decodeImageData(int npix) {
        byte[] pixels = new byte[npix];
        // LZW minimum code size: 8 gives clear code 256, end code 257, first free code 258, and
        // codes starting 9 bits wide.
        int dataSize = readByte();
        // The image's data sub-blocks joined into one stream.
        java.io.ByteArrayOutputStream stream = new java.io.ByteArrayOutputStream();
        int size;
        while ((size = readByte()) > 0) {
            stream.write(data, pos, size);
            pos += size;
        }
        byte[] block = stream.toByteArray();

        int clear = 1 << dataSize;
        int endOfInformation = clear + 1;
        int available = clear + 2;
        int oldCode = -1;
        int codeSize = dataSize + 1;
        int codeMask = (1 << codeSize) - 1;
        // Each table code stands for its prefix code's string plus one suffix byte; pixelStack
        // collects one string's bytes in reverse while it is unwound.
        short[] prefix = new short[MAX_STACK_SIZE];
        byte[] suffix = new byte[MAX_STACK_SIZE];
        byte[] pixelStack = new byte[MAX_STACK_SIZE + 1];
        // Codes below the clear code are roots that stand for their own colour index.
        for (int code = 0; code < clear; code++) {
            suffix[code] = (byte) code;
        }
        // datum is a bit buffer holding bits valid bits, first is the first byte of the last
        // string, top is the stack depth, pi the next pixel and bi the next input byte.
        int datum = 0;
        int bits = 0;
        int first = 0;
        int top = 0;
        int pi = 0;
        int bi = 0;
        // Runs until npix pixels are written; if the data or codes run out first, the remaining
        // pixels stay 0.
        while (pi < npix) {
            if (top == 0) {
                if (bits < codeSize) {
                    if (bi >= block.length) {
                        break;
                    }
                    // Codes are packed least significant bit first, so each new byte goes above
                    // the bits already held.
                    datum += (block[bi++] & 0xff) << bits;
                    bits += 8;
                    continue;
                }
                int code = datum & codeMask;
                datum >>= codeSize;
                bits -= codeSize;
                // A code above available is not yet defined, and the end code finishes the image;
                // both stop decoding.
                if (code > available || code == endOfInformation) {
                    break;
                }
                // A clear code empties the table back to the roots and resets the code width.
                if (code == clear) {
                    codeSize = dataSize + 1;
                    codeMask = (1 << codeSize) - 1;
                    available = clear + 2;
                    oldCode = -1;
                    continue;
                }
                // The first code after a clear is a root and is output as it is, with no table
                // entry added.
                if (oldCode == -1) {
                    pixelStack[top++] = suffix[code];
                    oldCode = code;
                    first = code;
                    continue;
                }
                int inCode = code;
                // A code equal to available is the one about to be defined: the previous string
                // plus its own first byte, so that byte is pushed and the previous string is
                // unwound.
                if (code == available) {
                    pixelStack[top++] = (byte) first;
                    code = oldCode;
                }
                // Follows the prefix chain, pushing suffixes, until it reaches a root.
                while (code > clear) {
                    pixelStack[top++] = suffix[code];
                    code = prefix[code];
                }
                first = suffix[code] & 0xff;
                if (available >= MAX_STACK_SIZE) {
                    break;
                }
                pixelStack[top++] = (byte) first;
                // The new entry is the previous string extended by the first byte of the current
                // one.
                prefix[available] = (short) oldCode;
                suffix[available] = (byte) first;
                available++;
                // The code width grows when available reaches a power of two: with width 9 and
                // mask 511, available 512 gives 512 & 511 = 0, so width 10 and mask 1023; this
                // stops at 12 bits.
                if ((available & codeMask) == 0 && available < MAX_STACK_SIZE) {
                    codeSize++;
                    codeMask += available;
                }
                // The received code is restored here because code was overwritten while unwinding.
                oldCode = inCode;
            }
            // One pixel is popped per loop pass; since strings are pushed in reverse, popping
            // yields them in order.
            top--;
            pixels[pi++] = pixelStack[top];
        }
        return pixels;
    }
}
