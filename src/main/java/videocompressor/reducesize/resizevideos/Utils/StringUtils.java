package videocompressor.reducesize.resizevideos.Utils;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.Environment;

import org.apache.commons.io.FileUtils;
import org.jcodec.common.io.NIOUtils;
import org.jcodec.common.io.SeekableByteChannel;
import org.jcodec.common.model.Size;
import org.jcodec.containers.mp4.demuxer.MP4Demuxer;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Files and folders of the app: the folder saved videos live in, and what the screens show of a
 * video.
 */
public class StringUtils {

    private static final String[] SIZE_UNITS = {"B", "KB", "MB", "GB"};

    /**
     * The folder of saved videos, Movies/packageName, created when missing. Unsaved results stay
     * in Movies itself.
     */
    public String getDefaultStorageLocation(String packageName) {
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), packageName);
        if (!folder.exists()) {
            // The result of mkdirs is not read. A folder that cannot be made later shows as an
            // empty list.
            folder.mkdirs();
        }
        return folder.getAbsolutePath();
    }

    public List<File> getVideosList(Context context) {
        // Only plain files count, not subfolders, in no set order. listFiles gives null when the
        // folder cannot be listed.
        File[] files = new File(getDefaultStorageLocation(context.getPackageName())).listFiles(File::isFile);
        // A fresh ArrayList because the grid's adapter removes from it, and the fixed-size
        // Arrays.asList list would throw.
        return files == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(files));
    }

    public String getVideoName(String path) {
        return new File(path).getName();
    }

    /** The file's size in the largest unit that keeps it at 1 or more, such as "1.2 MB". */
    public String getVideoSize(String path) {
        double size = new File(path).length();
        int unit = 0;
        // Stops at GB, so larger sizes read as thousands of GB. For example, 1,258,291 bytes
        // divides to about 1.19999 and shows as "1.2 MB".
        while (size >= 1024 && unit < SIZE_UNITS.length - 1) {
            size /= 1024;
            unit++;
        }
        // US symbols keep the point as the decimal mark in every locale.
        return new DecimalFormat("0.#", DecimalFormatSymbols.getInstance(Locale.US)).format(size) + " " + SIZE_UNITS[unit];
    }

    /** "WIDTHxHEIGHT" of the video track, or "Unknown" when the file holds none that can be read. */
    public String getVideoResolution(String path) {
        try (SeekableByteChannel channel = NIOUtils.readableChannel(new File(path))) {
            // A file with no video track or with unreadable metadata throws here and ends in
            // "Unknown".
            Size size = MP4Demuxer.createMP4Demuxer(channel).getVideoTrack().getMeta().getVideoCodecMeta().getSize();
            return size.getWidth() + "x" + size.getHeight();
        } catch (IOException | RuntimeException e) {
            return "Unknown";
        }
    }

    public void moveFile(File file, File folder) throws IOException {
        // true creates the folder when it is missing. A file of the same name already in the
        // folder makes the move fail with FileExistsException.
        FileUtils.moveFileToDirectory(file, folder, true);
    }

    /** Tells the media store that the folder of saved videos changed. */
    public void refreshDirectory(Context context) {
        MediaScannerConnection.scanFile(context,
                new String[]{getDefaultStorageLocation(context.getPackageName())}, null, null);
    }
}
