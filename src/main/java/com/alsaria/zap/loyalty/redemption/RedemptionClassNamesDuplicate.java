package com.alsaria.zap.loyalty.redemption;

/**
 * Holds the same class name as RedemptionClassNames.
 */
public final class RedemptionClassNamesDuplicate {
    // Fully qualified name of the bound view model class.
    public static String className = "com.alsaria.zap.loyalty.redemption.h";
}
