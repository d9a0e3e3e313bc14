/*
 * Runs the result screen end to end against the compressor: compress queues a source in Constants
 * and starts the activity, which compresses into the public Movies folder. Success must show the
 * before and after sizes and let the output be saved under a typed name. Cancelling must leave
 * Movies with no files. A source that is no video must give a failure toast and send the user back
 * to QualityActivity. The compressor works on a thread named VideoCompressor and posts results to
 * the main looper, so tests either poll with waitFor or join that thread and then idle the looper.
 */
package videocompressor.reducesize.resizevideos.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static videocompressor.reducesize.resizevideos.Activities.AppTestSupport.waitFor;

import android.app.Dialog;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import videocompressor.reducesize.resizevideos.R;
import videocompressor.reducesize.resizevideos.Utils.Constants;
import videocompressor.reducesize.resizevideos.Utils.StringUtils;

@RunWith(RobolectricTestRunner.class)
public class ResultScreenTest {

    File movies;

    @Before
    public void reset() {
        AppTestSupport.reset();
        // The compressed output lands in this folder, and two tests count its files to prove
        // nothing was left behind.
        movies = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
    }

    private ResultActivity compress(File source) {
        Constants.selectedPath = source.getPath();
        // The activity compresses what is queued in Constants.uris, so the source is added there
        // as a file uri alongside its path.
        Constants.uris.add(Uri.fromFile(source));
        return Robolectric.buildActivity(ResultActivity.class).setup().get();
    }

    private static File video(int frames) throws Exception {
        // Every call rewrites the same 320x192 cache file; the frame count sets how long
        // compression runs, and the cancel test uses 40 frames so there is time to cancel mid-run.
        return AppTestSupport.writeVideo(new File(AppTestSupport.app().getCacheDir(), "clip.mp4"), 320, 192, frames);
    }

    /** Waits for the compressor's worker to end and delivers what it posted. */
    private static void joinCompressor() throws InterruptedException {
        // The worker is found by its thread name and joined for up to 60 seconds, after which
        // idling the looper runs the callbacks it posted, such as the cancel report.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().equals("VideoCompressor")) {
                thread.join(60_000);
            }
        }
        AppTestSupport.idle();
    }

    private static void saveAs(ResultActivity result, String name) {
        // Opens the name dialog, types the name without an extension and confirms; the test
        // expects .mp4 to be added to the name.
        result.binding.saveToFile.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.nameET)).setText(name);
        dialog.findViewById(R.id.yesCard).performClick();
    }

    @Test
    public void compressesComparesAndSavesUnderTheTypedName() throws Exception {
        File source = video(10);
        ResultActivity result = compress(source);
        // The comparison view appears only once compression has succeeded.
        waitFor(() -> result.binding.nestedView.getVisibility() == View.VISIBLE);

        assertEquals(movies, result.file.getParentFile());
        // The output must be non-empty and smaller than the 10-frame source.
        assertTrue(result.file.length() > 0 && result.file.length() < source.length());
        assertEquals(View.GONE, result.binding.progressView.getVisibility());
        assertEquals("Size: " + new StringUtils().getVideoSize(source.getPath()), result.binding.beforeSize.getText().toString());
        assertEquals("Size: " + new StringUtils().getVideoSize(result.file.getPath()), result.binding.afterSize.getText().toString());

        File saved = new File(new StringUtils().getDefaultStorageLocation(result.getPackageName()), "holiday.mp4");
        // An existing holiday.mp4 makes the first save fail with a toast while the screen stays
        // open; once it is deleted, the same save succeeds.
        Files.write(saved.toPath(), "taken".getBytes());
        saveAs(result, "holiday");
        assertEquals("Oops! Something wants wrong try again ", ShadowToast.getTextOfLatestToast());
        assertFalse(result.isFinishing());
        Files.delete(saved.toPath());
        saveAs(result, "holiday");
        // After a good save the copy is still smaller than the source, the screen finishes and the
        // queued uris are cleared.
        assertTrue(saved.length() > 0 && saved.length() < source.length());
        assertTrue(result.isFinishing());
        assertTrue(Constants.uris.isEmpty());

        MainActivity home = AppTestSupport.startHome();
        // A new home screen must list exactly one compressed video, the one just saved.
        assertEquals(1, home.binding.compressedRecyclerView.getAdapter().getItemCount());
    }

    @Test
    public void cancelWhileCompressingLeavesNoOutput() throws Exception {
        ResultActivity result = compress(video(40));
        // Waiting for some progress means the cancel lands while frames are being encoded, not
        // before the worker has started.
        waitFor(() -> result.binding.progressBar.getProgress() > 0);
        result.binding.cancelCompress.performClick();
        assertTrue(result.isFinishing());
        joinCompressor();
        // No file may remain in Movies, so the partial output must have been deleted.
        assertEquals(0, movies.listFiles(File::isFile).length);
    }

    @Test
    public void inputThatIsNoVideoReportsTheFailureAndReturnsToQuality() throws Exception {
        File source = new File(AppTestSupport.app().getCacheDir(), "notes.mp4");
        // Text bytes under an .mp4 name get through the extension check but cannot be decoded as
        // video.
        Files.write(source.toPath(), "not a video".getBytes());
        ResultActivity result = compress(source);
        waitFor(result::isFinishing);
        assertEquals("Failed to compress video try again ", ShadowToast.getTextOfLatestToast());
        assertEquals(QualityActivity.class.getName(), AppTestSupport.nextStarted(result).getComponent().getClassName());
        assertEquals(0, movies.listFiles(File::isFile).length);

        // A second result screen built with no new source must also finish and send the user back
        // to QualityActivity.
        ResultActivity retry = Robolectric.buildActivity(ResultActivity.class).setup().get();
        waitFor(retry::isFinishing);
        assertEquals(QualityActivity.class.getName(), AppTestSupport.nextStarted(retry).getComponent().getClassName());
    }
}
