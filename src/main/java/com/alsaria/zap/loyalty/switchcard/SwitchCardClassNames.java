package com.alsaria.zap.loyalty.switchcard;

/**
 * Holds the view model class name as a string.
 */
public final class SwitchCardClassNames {
    // Fully qualified name of the bound view model class.
    public static String className = "com.alsaria.zap.loyalty.switchcard.SwitchCardViewModel";
}
