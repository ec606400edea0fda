/*
 * Holds one frame of audio bytes, copied when built so later changes to the caller's buffer do not
 * reach it.
 */
package com.beldelin.iqixin.opus;

public class AudioFrame {
    private byte[] data;

    private int length;

    public AudioFrame(byte[] data, int length) {
        // Only the first length bytes are copied; a length larger than data.length makes arraycopy
        // throw.
        byte[] b = new byte[length];
        System.arraycopy(data, 0, b, 0, length);
        this.data = b;
        this.length = length;
    }

    public byte[] getData() {
        return data;
    }

    public int getLength() {
        return length;
    }

}
