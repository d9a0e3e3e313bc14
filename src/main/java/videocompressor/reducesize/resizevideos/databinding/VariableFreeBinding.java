package videocompressor.reducesize.resizevideos.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the app's bindings: their layouts declare no variables, so there is nothing to bind or
 * observe.
 */
abstract class VariableFreeBinding extends ViewDataBinding {

    VariableFreeBinding(Object bindingComponent, View root) {
        // 0 local fields: no observable is registered, so onFieldChange has nothing to report.
        super(bindingComponent, root, 0);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
