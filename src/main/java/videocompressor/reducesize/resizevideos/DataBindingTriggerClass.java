/*
 * Declares an empty public class with no fields or methods.
 */
package videocompressor.reducesize.resizevideos;

public class DataBindingTriggerClass {
}
