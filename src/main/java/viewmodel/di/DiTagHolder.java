package viewmodel.di;

/**
 * Holds a class name string used as a tag.
 */
public final class DiTagHolder {
    /** Binary name of the bound view model class. */
    public static String tag = "Ib.d";
}
