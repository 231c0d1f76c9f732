package com.alsaria.zap.pininput;

/**
 * Holds the class name key of the bound view model.
 */
public final class PinInputFragmentNames {
    /**
     * Must equal the fully qualified name of the bound view model class. Lookups keyed by this
     * string fail if that class is renamed.
     */
    public static String className = "com.alsaria.zap.pininput.EnterPinViewModel";
}
