/*
 * Drives the home screen's video picker under Robolectric and checks where a picked file leads.
 * The pick helper clicks the choose button, grants the permission prompt, checks the picker
 * request and feeds a file uri back through onActivityResult. An .mp4 must set
 * Constants.selectedPath and open QualityActivity. Another extension must leave Constants.uris
 * empty and show the converter dialog. Refused permissions must give a toast and no chooser.
 * PathUtil is checked on file, web and unknown content uris.
 */
package videocompressor.reducesize.resizevideos.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import videocompressor.reducesize.resizevideos.R;
import videocompressor.reducesize.resizevideos.Utils.Constants;
import videocompressor.reducesize.resizevideos.Utils.PathUtil;

@RunWith(RobolectricTestRunner.class)
public class PickerTest {

    @Before
    public void reset() {
        // Constants holds static fields such as selectedPath and uris, so each test starts from a
        // reset rather than from the previous test's pick.
        AppTestSupport.reset();
    }

    /** Clicks choose_video with the permissions granted and hands the picker's answer back. */
    private MainActivity pick(File file) {
        MainActivity home = AppTestSupport.startHome();
        home.binding.chooseVideo.performClick();
        // The answer comes after the click because the click is what raises the permission
        // request; granting it lets the picker start.
        AppTestSupport.answerDexter(true);
        ShadowActivity.IntentForResult picker = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(29, picker.requestCode);
        // The started intent wraps the actual request in EXTRA_INTENT, so the action and mime type
        // are checked on that inner intent.
        Intent asked = picker.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, asked.getAction());
        assertEquals("video/mp4", asked.getType());
        // Delivers the picker's result directly with the same request code 29 and RESULT_OK;
        // clip.mp4 is never written, so the file itself need not exist for a file uri.
        home.onActivityResult(29, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        return home;
    }

    @Test
    public void pickedMp4OpensTheQualityScreen() {
        File video = new File(AppTestSupport.app().getCacheDir(), "clip.mp4");
        MainActivity home = pick(video);
        // For a file uri the stored path is the plain file path, here the cache folder plus
        // clip.mp4.
        assertEquals(video.getPath(), Constants.selectedPath);
        assertEquals(QualityActivity.class.getName(), AppTestSupport.nextStarted(home).getComponent().getClassName());
    }

    @Test
    public void pickedOtherFileShowsTheConverterDialog() {
        MainActivity home = pick(new File(AppTestSupport.app().getCacheDir(), "clip.avi"));
        // A .avi file is turned away before anything is queued for compression.
        assertTrue(Constants.uris.isEmpty());
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.file_convertor).performClick();
        assertEquals("market://details?id=com.example.videoconverter", AppTestSupport.nextStarted(home).getDataString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void refusedPermissionsShowTheToastAndNoPicker() {
        MainActivity home = AppTestSupport.startHome();
        // Denial is set after the home screen starts but before the click, so the check made on
        // click sees the storage permissions refused.
        shadowOf(AppTestSupport.app()).denyPermissions(AppTestSupport.STORAGE);
        home.binding.chooseVideo.performClick();
        AppTestSupport.answerDexter(false);
        assertEquals("Please Allow Permission Required", ShadowToast.getTextOfLatestToast());
        // Drains every intent the activity started; whatever else was started, none may be a
        // chooser.
        for (Intent started; (started = AppTestSupport.nextStarted(home)) != null; ) {
            assertNotEquals(Intent.ACTION_CHOOSER, started.getAction());
        }
    }

    @Test
    public void pathUtilMapsFileUrisAndNothingItCannotResolve() throws Exception {
        // A file uri maps to its path, while an https uri and a content uri from an unknown
        // provider both give null rather than throwing.
        assertEquals("/sdcard/Movies/a.mp4", PathUtil.getPath(AppTestSupport.app(), Uri.parse("file:///sdcard/Movies/a.mp4")));
        assertNull(PathUtil.getPath(AppTestSupport.app(), Uri.parse("https://example.com/a.mp4")));
        assertNull(PathUtil.getPath(AppTestSupport.app(), Uri.parse("content://unknown.provider/video/1")));
    }
}
