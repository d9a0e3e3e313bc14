package androidx.databinding;

/**
 * The component type ViewDataBinding names; the app declares no binding adapters, so it is empty.
 */
public interface DataBindingComponent {
}
