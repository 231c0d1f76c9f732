package viewmodel.di;

/**
 * Holds the same class name string as DiTagHolder.
 */
public final class DiTagHolderAlt {
    /** Binary name of the bound view model class. */
    public static String tag = "Ib.d";
}
