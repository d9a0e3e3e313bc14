/*
 * Resolves data binding objects for this app's three layouts. Both getDataBinder overloads first
 * turn a layout resource id into a local code of 1 to 3 through INTERNAL_LAYOUT_ID_LOOKUP, then
 * check the root view's tag before building the matching generated binding class. getLayoutId does
 * the reverse, from a tag string to a layout id, and convertBrIdToString turns a binding id into
 * its name. collectDependencies links in the library mapper so its layouts resolve as well.
 */
package videocompressor.reducesize.resizevideos;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import videocompressor.reducesize.resizevideos.databinding.ActivityMainBindingImpl;
import videocompressor.reducesize.resizevideos.databinding.ActivityQualityBindingImpl;
import videocompressor.reducesize.resizevideos.databinding.ActivityResultBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
    private static final int LAYOUT_ACTIVITYMAIN = 1;
    private static final int LAYOUT_ACTIVITYQUALITY = 2;
    private static final int LAYOUT_ACTIVITYRESULT = 3;
    /**
     * SparseIntArray.get returns 0 for a missing key, so the local codes start at 1 and 0 means
     * the layout is not one of this app's three.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_quality, LAYOUT_ACTIVITYQUALITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_result, LAYOUT_ACTIVITYRESULT);
    }

    /**
     * Takes a single root view. An unknown layout gives null, a known layout whose root has no tag
     * throws RuntimeException, and a tag other than the expected one throws
     * IllegalArgumentException. For example, R.layout.activity_quality maps to 2, and a view
     * tagged "layout/activity_quality_0" yields an ActivityQualityBindingImpl.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else {
                switch (localizedLayoutId) {
                    case LAYOUT_ACTIVITYMAIN:
                        if ("layout/activity_main_0".equals(tag)) {
                            return new ActivityMainBindingImpl(bindingComponent, view);
                        }

                        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                    case LAYOUT_ACTIVITYQUALITY:
                        if ("layout/activity_quality_0".equals(tag)) {
                            return new ActivityQualityBindingImpl(bindingComponent, view);
                        }

                        throw new IllegalArgumentException("The tag for activity_quality is invalid. Received: " + tag);
                    case LAYOUT_ACTIVITYRESULT:
                        if ("layout/activity_result_0".equals(tag)) {
                            return new ActivityResultBindingImpl(bindingComponent, view);
                        }

                        throw new IllegalArgumentException("The tag for activity_result is invalid. Received: " + tag);
                    // The lookup only ever stores 1 to 3, so this branch is not reached through
                    // it.
                    default:
                        return null;
                }
            }
        } else {
            return null;
        }
    }

    /**
     * Takes several root views. A null or empty array and an unknown layout both return null. For
     * a known layout, an untagged first view throws, and a tagged one still returns null, since
     * none of the three layouts is matched here.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        if (views != null && views.length != 0) {
            int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
            if (localizedLayoutId > 0) {
                Object tag = views[0].getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                } else {
                    return null;
                }
            } else {
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * A null or unrecognised tag returns 0. For example, "layout/activity_main_0" returns
     * R.layout.activity_main.
     */
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        } else {
            Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
            return tmpVal == null ? 0 : tmpVal;
        }
    }

    /**
     * Only id 0 is stored, which gives "_all". SparseArray.get returns null for any other id.
     */
    public String convertBrIdToString(int localId) {
        return InnerBrLookup.sKeys.get(localId);
    }

    /**
     * Adds the mapper from the androidx baseAdapters library, so layouts bound through that
     * library are resolved as well.
     */
    public List<DataBinderMapper> collectDependencies() {
        List<DataBinderMapper> result = new ArrayList<>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Java runs this holder's static map setup on the first getLayoutId call with a non-null tag,
     * not when the outer class loads.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<>(3);

        static {
            sKeys.put("layout/activity_main_0", R.layout.activity_main);
            sKeys.put("layout/activity_quality_0", R.layout.activity_quality);
            sKeys.put("layout/activity_result_0", R.layout.activity_result);
        }
    }

    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<>(1);

        static {
            sKeys.put(BR._all, "_all");
        }
    }
}
