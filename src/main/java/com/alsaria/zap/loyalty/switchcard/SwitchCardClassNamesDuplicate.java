package com.alsaria.zap.loyalty.switchcard;

/**
 * Holds the same class name as SwitchCardClassNames.
 */
public final class SwitchCardClassNamesDuplicate {
    // Fully qualified name of the bound view model class.
    public static String className = "com.alsaria.zap.loyalty.switchcard.SwitchCardViewModel";
}
