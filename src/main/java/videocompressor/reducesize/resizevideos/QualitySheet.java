/*
 * Builds a bottom sheet that lists compression choices and stores the resolution the user picks.
 * sheetInit must be called once the activity's layout holding R.id.BottomSheet is on screen. It
 * sets the sheet's peek height, builds the list of ResolutionModel rows and hands that list to
 * ResolutionQualityAdp. The adapter then calls currentRes with a "WxH" string, which is parsed
 * into Constants.WIDTH and Constants.HEIGHT.
 */
package videocompressor.reducesize.resizevideos;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;
import java.util.List;

import videocompressor.reducesize.resizevideos.Adapters.ResolutionQualityAdp;
import videocompressor.reducesize.resizevideos.Models.ResolutionModel;
import videocompressor.reducesize.resizevideos.Utils.Constants;

public class QualitySheet implements ResolutionQualityAdp.Resolution {

    /**
     * Paired by index with resolutions: the loop in addDataToList reads both arrays at the same
     * index, so this array must be at least as long as resolutions. Both hold 12 entries.
     */
    String[] qualities = {
            "Compress for WhatsApp",
            "Compress for Gmail",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            ""
    };

    /**
     * Each non-empty entry has the form "WIDTHxHEIGHT", which is the form currentRes splits on
     * "x".
     */
    String[] resolutions = {
            "",
            "",
            "160x90",
            "240x135",
            "360x202",
            "480x270",
            "512x288",
            "640x360",
            "720x405",
            "1080x607",
            "1440x810",
            "2160x1215"
    };

    Context context;
    BottomSheetBehavior<View> bottomSheetBehavior;
    RecyclerView qualityRecyclerView;
    ResolutionQualityAdp qualityAdp;
    List<ResolutionModel> resolutionModelList;
    String currentPath;

    /**
     * The context must be an Activity, because sheetInit casts it to find views and read the
     * display.
     */
    public QualitySheet(Context context)
    {
        this.context = context;
    }

    public void sheetInit(String videoPath)
    {
        currentPath = videoPath;
        View bottomSheet = ((Activity)context).findViewById(R.id.BottomSheet);
        // BottomSheetBehavior.from throws IllegalArgumentException if the view is not a child of a
        // CoordinatorLayout or has no BottomSheetBehavior.
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity)context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // One third of the screen height, so a 2400 px tall display gives an 800 px peek when
        // collapsed.
        int peekHeight = displayMetrics.heightPixels / 3;
        bottomSheetBehavior.setPeekHeight(peekHeight);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

        // The list must exist before the adapter is created below, because the adapter takes it in
        // its constructor.
        addDataToList();

        qualityRecyclerView = bottomSheet.findViewById(R.id.qualityRecyclerView);
        qualityRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        qualityAdp = new ResolutionQualityAdp(context, resolutionModelList);
        qualityAdp.setResolution(this);
        qualityRecyclerView.setAdapter(qualityAdp);

    }

    private void addDataToList() {
        // Rebuilds the list on every call: four fixed rows, then twelve pairs, for 16 rows in all.
        resolutionModelList = new ArrayList<>();
        resolutionModelList.add(new ResolutionModel("Original Resolution", "Compress without changing resolution", false));
        resolutionModelList.add(new ResolutionModel("Low Quality", "", false));
        resolutionModelList.add(new ResolutionModel("Medium Quality", "", false));
        resolutionModelList.add(new ResolutionModel("High Quality", "", false));
        for(int i=0;i < resolutions.length; i++)
        {
            resolutionModelList.add(new ResolutionModel(qualities[i], resolutions[i], false));
        }
    }

    @Override
    public void currentRes(String res) {
        // res must hold two numbers joined by "x". For example, "640x360" sets WIDTH to 640.0 and
        // HEIGHT to 360.0.
        String[] split = res.split("x");
        Constants.WIDTH = Double.parseDouble(split[0]);
        Constants.HEIGHT = Double.parseDouble(split[1]);
    }
}
