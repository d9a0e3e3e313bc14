/*
 * Stand-in for the compressor library, which no registry here serves (see VideoCompressor).
 */
package com.abedelazizshe.lightcompressorlibrary;

/**
 * What VideoCompressor reports for each uri: onProgress from its worker thread, the rest on the
 * main thread.
 */
public interface CompressionListener {
    void onStart(int index);

    void onSuccess(int index, long size, String path);

    void onFailure(int index, String failureMessage);

    void onProgress(int index, float percent);

    void onCancelled(int index);
}
