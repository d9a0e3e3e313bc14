/*
 * Looks up the activity_quality views by id once in the constructor and keeps them in final fields
 * that QualityActivity reads through the binding. A field is null if the layout lacks the id.
 * Nothing is bound from variables, as VariableFreeBinding leaves binding empty.
 */
package videocompressor.reducesize.resizevideos.databinding;

import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;


import videocompressor.reducesize.resizevideos.R;

/**
 * The views of activity_quality that QualityActivity reads through its binding.
 */
public abstract class ActivityQualityBinding extends VariableFreeBinding {
    public final VideoView videoView;
    public final TextView fileName;
    public final TextView fileSize;
    public final TextView currentResolution;
    public final TextView compressNow;

    protected ActivityQualityBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        videoView = root.findViewById(R.id.videoView);
        fileName = root.findViewById(R.id.fileName);
        fileSize = root.findViewById(R.id.fileSize);
        currentResolution = root.findViewById(R.id.currentResolution);
        compressNow = root.findViewById(R.id.compressNow);
    }
}
