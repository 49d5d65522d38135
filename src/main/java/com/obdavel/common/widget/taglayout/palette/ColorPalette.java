/*
 * Picks one colour at random from a fixed table and returns it as a pair of ARGB ints: one fully
 * opaque and one partly transparent version of the same colour.
 */
package com.obdavel.common.widget.taglayout.palette;

import android.support.annotation.ColorInt;

import java.util.Random;

/**
 * Desc: ColorPalette.
 */
public class ColorPalette {
    /**
     * Each entry holds only the red, green and blue bytes, and its alpha byte is zero, so
     * randomColors ORs an alpha into it before returning.
     */
    @ColorInt
    private static final int[] palette = new int[]{
            0xE51C23,
            0xE91E63,
            0x9C27B0,
            0x673AB7,
            0x3F51B5,
            0x5677FC,
            0x03A9F4,
            0x00BCD4,
            0x009688,
            0x259B24,
            0x8BC34A,
            0x607D8B,
            0xFFC107,
            0xFF9800,
            0xFF5722,
            0x795548,
            0x9E9E9E
    };
    private static Random random = new Random();
    /**
     * Throws, so the class cannot be instantiated even through reflection.
     */
    private ColorPalette() {
        throw new AssertionError();
    }

    @ColorInt
    public static int[] randomColors() {
        // nextInt(length) returns 0 to 16, which covers each of the 17 entries.
        int i = random.nextInt(palette.length);
        // Element 0 gets alpha 0xFF (fully opaque) and element 1 gets alpha 0x88, which is 136 out
        // of 255.
        int[] colors = new int[] { 0xFF000000 | palette[i], 0x88000000 | palette[i] };
        return colors;
    }
}
