package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by name; it hands on to the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        // Every lookup is passed on to the app's own mapper, added once here.
        addMapper(new videocompressor.reducesize.resizevideos.DataBinderMapperImpl());
    }
}
