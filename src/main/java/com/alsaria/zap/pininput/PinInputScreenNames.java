package com.alsaria.zap.pininput;

/**
 * Holds the class name key of the bound view model.
 */
public final class PinInputScreenNames {
    /**
     * Holds the same string as PinInputFragmentNames. Both must change together.
     */
    public static String className = "com.alsaria.zap.pininput.EnterPinViewModel";
}
