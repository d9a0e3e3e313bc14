/*
 * Stand-in for the compressor library the app was written against, which no registry here serves:
 * only the members the app calls. It does the work with jcodec: each video is decoded from H.264
 * in mp4, scaled with a bicubic resampler and encoded again as H.264 in mp4. Audio is not carried
 * over and the output is not rearranged for streaming.
 */
package com.abedelazizshe.lightcompressorlibrary;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.abedelazizshe.lightcompressorlibrary.config.Configuration;
import com.abedelazizshe.lightcompressorlibrary.config.SharedStorageConfiguration;

import org.apache.commons.io.FileUtils;
import org.jcodec.api.FrameGrab;
import org.jcodec.api.PictureWithMetadata;
import org.jcodec.codecs.h264.H264Encoder;
import org.jcodec.codecs.h264.encode.H264FixedRateControl;
import org.jcodec.codecs.h264.encode.RateControl;
import org.jcodec.codecs.h264.io.model.SliceType;
import org.jcodec.common.Codec;
import org.jcodec.common.DemuxerTrackMeta;
import org.jcodec.common.MuxerTrack;
import org.jcodec.common.VideoCodecMeta;
import org.jcodec.common.VideoEncoder;
import org.jcodec.common.io.NIOUtils;
import org.jcodec.common.io.SeekableByteChannel;
import org.jcodec.common.model.ColorSpace;
import org.jcodec.common.model.Packet;
import org.jcodec.common.model.Picture;
import org.jcodec.common.model.Size;
import org.jcodec.containers.mp4.muxer.MP4Muxer;
import org.jcodec.scale.BicubicResampler;

import java.io.File;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * Compresses videos one at a time on a worker thread; one job runs at a time.
 */
public class VideoCompressor {

    /** Below this source bitrate, in bits a second, the minimum-bitrate check refuses a video. */
    private static final long MIN_BITRATE = 2_000_000;
    private static final int TIMESCALE = 1000;
    private static Job running;

    public static synchronized void start(Context context, List<Uri> uris, boolean isStreamable,
                                          SharedStorageConfiguration sharedStorageConfiguration,
                                          Object appSpecificStorageConfiguration,
                                          Configuration configuration, CompressionListener listener) {
        // Only sharedStorageConfiguration is read, so a null one throws here; the library accepts
        // null there and saves by appSpecificStorageConfiguration, which this stub ignores.
        File folder = Environment.getExternalStoragePublicDirectory(sharedStorageConfiguration.saveAt.directory);
        File output = new File(folder, sharedStorageConfiguration.videoName + ".mp4");
        running = new Job(context.getApplicationContext(), new ArrayList<>(uris), output, configuration, listener);
        new Thread(running, "VideoCompressor").start();
    }

    /**
     * Stops the running job, which then deletes its output and reports onCancelled; does nothing
     * when no job runs.
     */
    public static synchronized void cancel() {
        if (running != null) {
            running.cancelled = true;
        }
    }

    private static synchronized void finished(Job job) {
        if (running == job) {
            running = null;
        }
    }

    private static class Job implements Runnable {
        final Context context;
        final List<Uri> uris;
        final File output;
        final Configuration configuration;
        final CompressionListener listener;
        final Handler main = new Handler(Looper.getMainLooper());
        volatile boolean cancelled;

        Job(Context context, List<Uri> uris, File output, Configuration configuration, CompressionListener listener) {
            this.context = context;
            this.uris = uris;
            this.output = output;
            this.configuration = configuration;
            this.listener = listener;
        }

        @Override
        public void run() {
            int index = 0;
            for (; index < uris.size() && !cancelled; index++) {
                int current = index;
                main.post(() -> listener.onStart(current));
                try {
                    compress(uris.get(index), current);
                } catch (Exception e) {
                    FileUtils.deleteQuietly(output);
                    String message = e.getMessage() == null ? e.toString() : e.getMessage();
                    main.post(() -> listener.onFailure(current, message));
                    continue;
                }
                if (!cancelled) {
                    long size = output.length();
                    main.post(() -> listener.onSuccess(current, size, output.getAbsolutePath()));
                }
            }
            finished(this);
            if (cancelled) {
                FileUtils.deleteQuietly(output);
                int last = Math.max(0, index - 1);
                main.post(() -> listener.onCancelled(last));
            }
        }

        private void compress(Uri uri, int index) throws Exception {
            File source = File.createTempFile("source", ".mp4", context.getCacheDir());
            try {
                try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                    FileUtils.copyInputStreamToFile(in, source);
                }
                output.getParentFile().mkdirs();
                try (SeekableByteChannel in = NIOUtils.readableChannel(source);
                     SeekableByteChannel out = NIOUtils.writableChannel(output)) {
                    transcode(FrameGrab.createFrameGrab(in), source.length(), out, index);
                }
            } finally {
                FileUtils.deleteQuietly(source);
            }
        }

        private void transcode(FrameGrab grab, long sourceBytes, SeekableByteChannel out, int index) throws Exception {
            DemuxerTrackMeta meta = grab.getVideoTrack().getMeta();
            int frames = meta.getTotalFrames();
            double seconds = meta.getTotalDuration();
            if (configuration.isMinBitrateCheckEnabled && sourceBytes * 8 / seconds < MIN_BITRATE) {
                throw new IllegalStateException("The source bitrate is below what compression needs");
            }
            Size from = meta.getVideoCodecMeta().getSize();
            Size to = targetSize(from);
            H264Encoder encoder = new H264Encoder(rateControl(to, frames / seconds));
            MP4Muxer muxer = MP4Muxer.createMP4MuxerToChannel(out);
            MuxerTrack track = muxer.addVideoTrack(Codec.H264,
                    VideoCodecMeta.createSimpleVideoCodecMeta(to, ColorSpace.YUV420J));
            BicubicResampler resampler = new BicubicResampler(from, to);
            Picture scaled = Picture.create(to.getWidth(), to.getHeight(), ColorSpace.YUV420J);
            ByteBuffer buffer = ByteBuffer.allocate(encoder.estimateBufferSize(scaled));
            PictureWithMetadata frame;
            for (int done = 0; !cancelled && (frame = grab.getNativeFrameWithMetadata()) != null; ) {
                resampler.resample(frame.getPicture().cropped(), scaled);
                buffer.clear();
                VideoEncoder.EncodedFrame encoded = encoder.encodeFrame(scaled, buffer);
                track.addFrame(Packet.createPacket(NIOUtils.clone(encoded.getData()),
                        Math.round(frame.getTimestamp() * TIMESCALE), TIMESCALE,
                        Math.round(frame.getDuration() * TIMESCALE), done,
                        encoded.isKeyFrame() ? Packet.FrameType.KEY : Packet.FrameType.INTER, null));
                listener.onProgress(index, 100f * ++done / frames);
            }
            if (!cancelled) {
                muxer.finish();
            }
        }

        /** The original size, else the given one, else the original scaled by the quality; even. */
        private Size targetSize(Size original) {
            double width = original.getWidth(), height = original.getHeight();
            if (!configuration.keepOriginalResolution) {
                if (configuration.videoWidth != null && configuration.videoHeight != null
                        && configuration.videoWidth > 0 && configuration.videoHeight > 0) {
                    width = configuration.videoWidth;
                    height = configuration.videoHeight;
                } else {
                    width *= configuration.quality.scale;
                    height *= configuration.quality.scale;
                }
            }
            return new Size(Math.max(2, (int) width & ~1), Math.max(2, (int) height & ~1));
        }

        /** The given bitrate spread over each 16x16 block, else the quality's fixed quantiser. */
        private RateControl rateControl(Size size, double fps) {
            if (configuration.videoBitrate != null) {
                int blocks = ((size.getWidth() + 15) >> 4) * ((size.getHeight() + 15) >> 4);
                return new H264FixedRateControl((int) (configuration.videoBitrate / fps / blocks));
            }
            int quantiser = configuration.quality.quantiser;
            return new RateControl() {
                @Override
                public int startPicture(Size size, int maxSize, SliceType sliceType) {
                    return quantiser;
                }

                @Override
                public int initialQpDelta() {
                    return 0;
                }

                @Override
                public int accept(int bits) {
                    return 0;
                }
            };
        }
    }
}
