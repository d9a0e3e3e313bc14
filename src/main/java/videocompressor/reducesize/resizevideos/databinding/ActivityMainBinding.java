/*
 * Looks up each view of the activity_main layout once by id in the constructor and keeps it in a
 * final field. MainActivity then reaches these views through the binding without searching the
 * tree again. A field is null if the inflated layout lacks that id. With no layout variables,
 * binding work is left to VariableFreeBinding.
 */
package videocompressor.reducesize.resizevideos.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import videocompressor.reducesize.resizevideos.R;

/**
 * The views of activity_main that MainActivity reads through its binding.
 */
public abstract class ActivityMainBinding extends VariableFreeBinding {
    public final ImageView setting;
    /**
     * The side panel that the setting view opens and closes.
     */
    public final LinearLayout navigationLay;
    /**
     * A tap on this layout closes an open panel.
     */
    public final RelativeLayout parentLay;
    public final TextView chooseVideo;
    public final RecyclerView compressedRecyclerView;
    public final TextView noFileText;

    protected ActivityMainBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        setting = root.findViewById(R.id.setting);
        navigationLay = root.findViewById(R.id.navigationLay);
        parentLay = root.findViewById(R.id.parentLay);
        chooseVideo = root.findViewById(R.id.choose_video);
        compressedRecyclerView = root.findViewById(R.id.compressedRecyclerView);
        noFileText = root.findViewById(R.id.no_file_text);
    }
}
