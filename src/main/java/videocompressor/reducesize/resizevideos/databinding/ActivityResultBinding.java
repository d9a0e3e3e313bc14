/*
 * Looks up every activity_result view by id once in the constructor and holds it in a final field
 * for ResultActivity. The fields fall into groups: the back and cancel controls, a progress group
 * of a container, bar and text, and a scrolling view holding a before-and-after pair of videos
 * with their size texts and a save action. A missing id leaves that field null. Binding itself is
 * empty, inherited from VariableFreeBinding.
 */
package videocompressor.reducesize.resizevideos.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.core.widget.NestedScrollView;

import videocompressor.reducesize.resizevideos.R;

/**
 * The views of activity_result that ResultActivity reads through its binding.
 */
public abstract class ActivityResultBinding extends VariableFreeBinding {
    public final ImageView resultBack;
    public final TextView cancelCompress;
    public final LinearLayout progressView;
    public final ProgressBar progressBar;
    public final TextView progressBarTxt;
    public final NestedScrollView nestedView;
    public final VideoView beforeVideo;
    public final VideoView afterVideo;
    public final TextView beforeSize;
    public final TextView afterSize;
    public final TextView saveToFile;

    protected ActivityResultBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        resultBack = root.findViewById(R.id.result_back);
        cancelCompress = root.findViewById(R.id.cancel_compress);
        progressView = root.findViewById(R.id.progressView);
        progressBar = root.findViewById(R.id.progressBar);
        progressBarTxt = root.findViewById(R.id.progressBarTxt);
        nestedView = root.findViewById(R.id.nestedView);
        beforeVideo = root.findViewById(R.id.beforeVideo);
        afterVideo = root.findViewById(R.id.afterVideo);
        beforeSize = root.findViewById(R.id.beforeSize);
        afterSize = root.findViewById(R.id.afterSize);
        saveToFile = root.findViewById(R.id.saveToFile);
    }
}
