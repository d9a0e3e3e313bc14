/*
 * Stand-in for the compressor library, which no registry here serves (see VideoCompressor).
 */
package com.abedelazizshe.lightcompressorlibrary.config;

/**
 * Where an output goes: videoName.mp4 in the shared folder that saveAt names.
 */
public class SharedStorageConfiguration {
    public final String videoName;
    public final SaveLocation saveAt;

    public SharedStorageConfiguration(String videoName, SaveLocation saveAt) {
        this.videoName = videoName;
        this.saveAt = saveAt;
    }
}
