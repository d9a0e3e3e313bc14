/*
 * Declares one data binding id, _all, numbered zero.
 */
package videocompressor.reducesize.resizevideos;

public class BR {
    public static final int _all = 0;
}
