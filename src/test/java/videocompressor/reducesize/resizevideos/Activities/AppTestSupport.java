package videocompressor.reducesize.resizevideos.Activities;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;

import com.abedelazizshe.lightcompressorlibrary.VideoQuality;
import com.karumi.dexter.DexterActivity;

import org.jcodec.api.SequenceEncoder;
import org.jcodec.common.io.NIOUtils;
import org.jcodec.common.model.ColorSpace;
import org.jcodec.common.model.Picture;
import org.jcodec.common.model.Rational;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.util.function.BooleanSupplier;

import videocompressor.reducesize.resizevideos.Utils.Constants;

/** What the tests and the launcher share: starting screens as Android would, and a test video. */
class AppTestSupport {

    static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Clears what the screens share, as a fresh start of the app would find it, and puts the
     * public folders under external storage, as on a device.
     */
    static void reset() {
        // Roots external storage at the parent of Movies, so the saved-videos folder and paths
        // built from the external storage directory agree.
        ShadowEnvironment.setExternalStorageDirectory(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).getParentFile().toPath());
        Constants.uris.clear();
        Constants.selectedPath = null;
        Constants.videoQuality = VideoQuality.MEDIUM;
        Constants.keepOriginalResolution = false;
        Constants.WIDTH = 0;
        Constants.HEIGHT = 0;
    }

    /** Starts the home screen with the storage permissions granted and its grid loaded. */
    static MainActivity startHome() {
        // Granted before the activity starts, so the permission checks made during setup already
        // pass.
        shadowOf(app()).grantPermissions(STORAGE);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Dexter still opens its own screen, and the grid loads only once that screen reports
        // back.
        answerDexter(true);
        return home;
    }

    /** Runs the permission screen Dexter started, granting or refusing what it asks. */
    static void answerDexter(boolean grant) {
        Intent next = shadowOf(app()).getNextStartedActivity();
        DexterActivity dexter = Robolectric.buildActivity(DexterActivity.class, next).setup().get();
        // A screen that finished on start asks nothing; only one still open gets an answer.
        if (!dexter.isFinishing()) {
            int result = grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
            // Both permissions get the same result, in the order of STORAGE.
            dexter.onRequestPermissionsResult(42, STORAGE, new int[]{result, result});
        }
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, as the compressor reports from its worker. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 1200 rounds of 50 ms, about a minute, before the test fails.
        for (int i = 0; i < 1200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            idle();
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }

    /** An H.264 mp4 of moving stripes, made with jcodec. */
    static File writeVideo(File file, int width, int height, int frames) throws Exception {
        file.getParentFile().mkdirs();
        // 25 frames a second, so 50 frames make a two-second clip.
        SequenceEncoder encoder = SequenceEncoder.createWithFps(NIOUtils.writableChannel(file), Rational.R(25, 1));
        Picture picture = Picture.create(width, height, ColorSpace.RGB);
        byte[] rgb = picture.getPlaneData(0);
        for (int frame = 0; frame < frames; frame++) {
            for (int i = 0; i < rgb.length; i++) {
                // Three bytes a pixel: i / 3 is the pixel index, which gives its column and row.
                int x = (i / 3) % width, y = (i / 3) / width;
                // 20-pixel checks that shift 5 pixels a frame, each channel offset by 0, 20 or 40.
                rgb[i] = (byte) ((((x + frame * 5) / 20 + y / 20) % 2 == 0 ? 100 : -100) + i % 3 * 20);
            }
            encoder.encodeNativeFrame(picture);
        }
        // finish writes the container's index; without it the mp4 is incomplete.
        encoder.finish();
        return file;
    }

    static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }
}
