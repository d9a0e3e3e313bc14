/*
 * Clears the root view's tag, then tags the root with this binding so the data binding library can
 * find it later.
 */
package videocompressor.reducesize.resizevideos.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of activity_result.
 */
public class ActivityResultBindingImpl extends ActivityResultBinding {

    public ActivityResultBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        root.setTag(null);
        setRootTag(root);
    }
}
