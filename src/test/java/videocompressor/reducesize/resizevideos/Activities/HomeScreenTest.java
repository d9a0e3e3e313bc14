/*
 * Robolectric tests of the home screen. Each test first resets the shared Constants and the
 * storage root, then starts MainActivity with the storage permissions granted and the Dexter
 * permission screen answered. The tests drive views by clicks and back presses, then check view
 * visibility, the grid's item count and the intents the shadowed activity recorded instead of
 * launching.
 */
package videocompressor.reducesize.resizevideos.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static videocompressor.reducesize.resizevideos.Activities.AppTestSupport.idle;
import static videocompressor.reducesize.resizevideos.Activities.AppTestSupport.nextStarted;

import android.content.Intent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

import videocompressor.reducesize.resizevideos.R;
import videocompressor.reducesize.resizevideos.Utils.StringUtils;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    @Before
    public void reset() {
        AppTestSupport.reset();
    }

    @Test
    public void gridListsSavedVideosAndDeletingTheLastShowsTheEmptyText() throws Exception {
        // Using the same helper as the app builds the folder that getVideosList reads.
        File folder = new File(new StringUtils().getDefaultStorageLocation(AppTestSupport.app().getPackageName()));
        File video = new File(folder, "saved.mp4");
        // Three bytes are not a playable video, so binding this item takes the illustration
        // fallback.
        Files.write(video.toPath(), new byte[]{1, 2, 3});
        // This file sits in Movies itself, outside the package folder, so it must not appear in
        // the grid.
        new File(folder.getParentFile(), "unsaved.mp4").createNewFile();

        MainActivity home = AppTestSupport.startHome();
        // Measuring and laying out makes the RecyclerView create its child views, which getChildAt
        // needs.
        home.binding.compressedRecyclerView.measure(0, 0);
        home.binding.compressedRecyclerView.layout(0, 0, 320, 480);
        // A count of 1 shows that only the package folder's file was listed.
        assertEquals(1, home.binding.compressedRecyclerView.getAdapter().getItemCount());
        assertEquals(View.GONE, home.binding.noFileText.getVisibility());

        View item = home.binding.compressedRecyclerView.getChildAt(0);
        item.findViewById(R.id.playVid).performClick();
        // The shadow hands back the intent that was recorded instead of starting another app.
        Intent play = nextStarted(home);
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        // A content scheme shows the path went through FileProvider rather than a file uri.
        assertEquals("content", play.getData().getScheme());

        // One click has to delete the file, empty the list and, through the count listener, show
        // the empty text.
        item.findViewById(R.id.delVid).performClick();
        assertFalse(video.exists());
        assertEquals(0, home.binding.compressedRecyclerView.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, home.binding.noFileText.getVisibility());
    }

    @Test
    public void settingTogglesThePanelAndBackClosesItBeforeFinishing() {
        MainActivity home = AppTestSupport.startHome();
        home.binding.setting.performClick();
        assertEquals(View.VISIBLE, home.binding.navigationLay.getVisibility());
        // A second tap on setting closes the panel it opened.
        home.binding.setting.performClick();
        assertEquals(View.GONE, home.binding.navigationLay.getVisibility());

        home.binding.setting.performClick();
        // Tapping the parent layout closes the open panel, and a further tap while it is closed
        // keeps it closed.
        home.binding.parentLay.performClick();
        assertEquals(View.GONE, home.binding.navigationLay.getVisibility());
        home.binding.parentLay.performClick();
        assertEquals(View.GONE, home.binding.navigationLay.getVisibility());

        home.binding.setting.performClick();
        // The first back press only closes the panel; the second one finishes the activity.
        home.onBackPressed();
        assertEquals(View.GONE, home.binding.navigationLay.getVisibility());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void panelEntriesOpenStorePageShareAndPrivacyPage() {
        MainActivity home = AppTestSupport.startHome();
        home.binding.setting.performClick();

        home.findViewById(R.id.rateLay).performClick();
        Intent rate = nextStarted(home);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // This expects the store-app uri, which openStorePage tries before the web page.
        assertEquals("market://details?id=" + home.getPackageName(), rate.getDataString());

        home.findViewById(R.id.shareLay).performClick();
        // Share goes through a chooser, which wraps the real send intent in EXTRA_INTENT.
        Intent share = nextStarted(home).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + home.getPackageName()));

        home.findViewById(R.id.privacyLay).performClick();
        Intent privacy = nextStarted(home);
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals("https", privacy.getData().getScheme());
        // Drains work still posted to the main looper before the test ends.
        idle();
    }
}
