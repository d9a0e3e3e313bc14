package videocompressor.reducesize.resizevideos.Utils;

import android.net.Uri;

import com.abedelazizshe.lightcompressorlibrary.VideoQuality;

import java.util.ArrayList;

/**
 * State the screens share: what was picked on the home screen, the source resolution, and the
 * compression options the quality sheet sets. The defaults compress at medium quality when the
 * user picks no row.
 */
public class Constants {
    /**
     * Every field is static and mutable: the screens pass state through them, and each reader sees
     * the last write from any screen.
     */
    public static ArrayList<Uri> uris = new ArrayList<>();
    public static String selectedPath;
    public static String originalResolution;

    public static boolean isStreamable = false;
    public static VideoQuality videoQuality = VideoQuality.MEDIUM;
    public static boolean isMinBitRate = false;
    /** Bits a second; null leaves the rate to the quality. */
    public static Integer videoBitRate = null;
    public static boolean disableAudio = false;
    public static boolean keepOriginalResolution = false;
    /** The output size a resolution row picked; 0 leaves the size to the quality. */
    public static double WIDTH = 0;
    /**
     * Set together with WIDTH. Picking any row resets both to 0 first.
     */
    public static double HEIGHT = 0;
}
