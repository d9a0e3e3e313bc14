/*
 * Clears the root view's tag, then tags the root with this binding so the data binding library can
 * find it again.
 */
package videocompressor.reducesize.resizevideos.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of activity_quality.
 */
public class ActivityQualityBindingImpl extends ActivityQualityBinding {

    public ActivityQualityBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        root.setTag(null);
        setRootTag(root);
    }
}
