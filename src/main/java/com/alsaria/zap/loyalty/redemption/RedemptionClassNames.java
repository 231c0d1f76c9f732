package com.alsaria.zap.loyalty.redemption;

/**
 * Holds the view model class name as a string.
 */
public final class RedemptionClassNames {
    // Fully qualified name of the bound view model class.
    public static String className = "com.alsaria.zap.loyalty.redemption.h";
}
