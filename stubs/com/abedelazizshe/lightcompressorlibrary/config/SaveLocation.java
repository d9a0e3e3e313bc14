/*
 * Stand-in for the compressor library, which no registry here serves (see VideoCompressor).
 */
package com.abedelazizshe.lightcompressorlibrary.config;

import android.os.Environment;

/**
 * The shared folder an output goes to.
 */
public enum SaveLocation {
    movies(Environment.DIRECTORY_MOVIES);

    public final String directory;

    SaveLocation(String directory) {
        this.directory = directory;
    }
}
