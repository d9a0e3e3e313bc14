/*
 * Checks the quality screen, which shows the picked video's name, size and resolution above a list
 * of 16 output options. Setup writes a real 160x96 mp4 of 5 frames into the cache and stores its
 * path in Constants.selectedPath before starting the activity. Each row is read by binding a fresh
 * view holder from the list's adapter, so a tap or a checkbox read reflects what the adapter binds
 * for that position at that moment. Taps are checked through the static Constants fields WIDTH,
 * HEIGHT, videoQuality and keepOriginalResolution.
 */
package videocompressor.reducesize.resizevideos.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.abedelazizshe.lightcompressorlibrary.VideoQuality;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.RandomAccessFile;

import videocompressor.reducesize.resizevideos.R;
import videocompressor.reducesize.resizevideos.Utils.Constants;
import videocompressor.reducesize.resizevideos.Utils.StringUtils;

@RunWith(RobolectricTestRunner.class)
public class QualityScreenTest {

    QualityActivity quality;
    RecyclerView rows;

    @Before
    public void start() throws Exception {
        AppTestSupport.reset();
        // The resolution text later expected, 160x96, comes straight from the width and height
        // given here.
        File video = AppTestSupport.writeVideo(new File(AppTestSupport.app().getCacheDir(), "clip.mp4"), 160, 96, 5);
        // Set before the activity is built, since the screen reads this path while it sets up.
        Constants.selectedPath = video.getPath();
        quality = Robolectric.buildActivity(QualityActivity.class).setup().get();
        rows = quality.findViewById(R.id.qualityRecyclerView);
    }

    /** The row as the sheet shows it. */
    private RecyclerView.ViewHolder row(int position) {
        // Binding a new holder instead of finding an attached child works whether or not the row
        // has been laid out.
        RecyclerView.ViewHolder row = rows.getAdapter().createViewHolder(rows, 0);
        rows.getAdapter().bindViewHolder(row, position);
        return row;
    }

    private void tap(int position) {
        row(position).itemView.performClick();
    }

    private boolean checked(int position) {
        return ((CheckBox) row(position).itemView.findViewById(R.id.checkbox)).isChecked();
    }

    @Test
    public void showsTheVideoAndSheetAndPickingASizeSetsIt() {
        assertEquals("clip.mp4", quality.binding.fileName.getText().toString());
        assertEquals(new StringUtils().getVideoSize(Constants.selectedPath), quality.binding.fileSize.getText().toString());
        assertEquals("160x96", quality.binding.currentResolution.getText().toString());
        assertEquals(16, rows.getAdapter().getItemCount());

        // Tapping 3 then 11 checks that only the last pick stays selected; row 11 is the 640x360
        // size.
        tap(3);
        tap(11);
        assertEquals(640, Constants.WIDTH, 0);
        assertEquals(360, Constants.HEIGHT, 0);
        // Every other row, row 3 included, must read unchecked after the second tap.
        for (int i = 0; i < 16; i++) {
            assertEquals("row " + i, i == 11, checked(i));
        }

        // Compress now must start ResultActivity and finish this screen.
        quality.binding.compressNow.performClick();
        assertEquals(ResultActivity.class.getName(), AppTestSupport.nextStarted(quality).getComponent().getClassName());
        assertTrue(quality.isFinishing());
    }

    @Test
    public void rowsWithoutASizeSetTheirQualityAndClearAPickedSize() {
        // Row 11 first sets a size, so the tap on row 5 can show that a quality row clears WIDTH
        // back to 0.
        tap(11);
        tap(5);
        assertEquals(VideoQuality.VERY_LOW, Constants.videoQuality);
        assertEquals(0, Constants.WIDTH, 0);
        // Rows 5, 4 and 3 map to VERY_LOW, LOW and HIGH; row 0 keeps the original resolution and
        // sets MEDIUM.
        tap(4);
        assertEquals(VideoQuality.LOW, Constants.videoQuality);
        tap(3);
        assertEquals(VideoQuality.HIGH, Constants.videoQuality);
        tap(0);
        assertTrue(Constants.keepOriginalResolution);
        assertEquals(VideoQuality.MEDIUM, Constants.videoQuality);
    }

    @Test
    public void sizesReadInTheLargestUnitAndUnreadableVideosAsUnknown() throws Exception {
        File file = new File(AppTestSupport.app().getCacheDir(), "notes.txt");
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            // 500 bytes stays in bytes, with no decimal.
            out.setLength(500);
            assertEquals("500 B", new StringUtils().getVideoSize(file.getPath()));
            // 1,300,000 bytes reads as 1.2 MB, so the unit is 1024 based: 1,300,000 / 1,048,576 is
            // about 1.24, while a 1000 base would give 1.3.
            out.setLength(1_300_000);
            assertEquals("1.2 MB", new StringUtils().getVideoSize(file.getPath()));
        }
        // A text file has no video track, so its resolution reads as Unknown.
        assertEquals("Unknown", new StringUtils().getVideoResolution(file.getPath()));
    }
}
