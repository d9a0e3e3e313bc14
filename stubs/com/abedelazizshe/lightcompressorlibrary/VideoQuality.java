/*
 * Stand-in for the compressor library, which no registry here serves (see VideoCompressor).
 */
package com.abedelazizshe.lightcompressorlibrary;

/**
 * How hard to compress: the H.264 quantiser to encode with, and the share of the original width
 * and height kept when no size is given.
 */
public enum VideoQuality {
    /**
     * The library also has VERY_HIGH.
     */
    VERY_LOW(38, 0.4),
    LOW(34, 0.5),
    MEDIUM(30, 0.6),
    HIGH(26, 0.8);

    final int quantiser;
    final double scale;

    VideoQuality(int quantiser, double scale) {
        this.quantiser = quantiser;
        this.scale = scale;
    }
}
