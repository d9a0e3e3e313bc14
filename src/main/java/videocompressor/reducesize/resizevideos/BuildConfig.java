package videocompressor.reducesize.resizevideos;

public final class BuildConfig {
    public static final String APPLICATION_ID = "videocompressor.reducesize.resizevideos";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = Boolean.parseBoolean("false");
    public static final int VERSION_CODE = 2;
    public static final String VERSION_NAME = "1.1";
}
