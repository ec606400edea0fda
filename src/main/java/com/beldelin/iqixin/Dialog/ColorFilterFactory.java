/*
 * Builds a ColorMatrixColorFilter that drops the source RGB, keeps the source alpha and adds a
 * fixed offset for each channel taken from the given color.
 */
package com.beldelin.iqixin.Dialog;

import android.graphics.ColorFilter;
import android.graphics.ColorMatrixColorFilter;

public class ColorFilterFactory {
    public static ColorFilter createColorFilter(int color) {
        // Integer division shifts each masked channel down to a byte. For 0xFF336699, red is
        // 0x330000/0xFFFF = 51 and green is 0x6600/0xFF = 102, while blue stays 153.
        float[] matrix = new float[] { 0, 0, 0, 0, (0x00FF0000&color)/0xFFFF,
                0, 0, 0, 0, (0x0000FF00&color)/0xFF,
                0, 0, 0, 0, (0x000000FF&color),
                0, 0, 0, 1, 0 };
        return new ColorMatrixColorFilter(matrix);
    }
}
