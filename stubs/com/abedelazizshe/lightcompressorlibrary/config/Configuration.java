/*
 * Stand-in for the compressor library, which no registry here serves (see VideoCompressor).
 */
package com.abedelazizshe.lightcompressorlibrary.config;

import com.abedelazizshe.lightcompressorlibrary.VideoQuality;

/**
 * The options of one compression. A null or non-positive width or height leaves the size to the
 * quality; a null bitrate leaves the rate to the quality's quantiser.
 */
public class Configuration {
    public final VideoQuality quality;
    public final boolean isMinBitrateCheckEnabled;
    public final Integer videoBitrate;
    /**
     * Ignored: no audio here; the library drops audio only when true.
     */
    public final boolean disableAudio;
    public final boolean keepOriginalResolution;
    public final Double videoHeight;
    public final Double videoWidth;

    public Configuration(VideoQuality quality, boolean isMinBitrateCheckEnabled, Integer videoBitrate,
                         boolean disableAudio, boolean keepOriginalResolution, Double videoHeight,
                         Double videoWidth) {
        this.quality = quality;
        this.isMinBitrateCheckEnabled = isMinBitrateCheckEnabled;
        this.videoBitrate = videoBitrate;
        this.disableAudio = disableAudio;
        this.keepOriginalResolution = keepOriginalResolution;
        this.videoHeight = videoHeight;
        this.videoWidth = videoWidth;
    }
}
