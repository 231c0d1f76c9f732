package com.alsaria.zap.loyalty.settings;

/**
 * Holds the same class name as LoyaltySettingsClassNames.
 */
public final class LoyaltySettingsClassNamesDuplicate {
    // Fully qualified name of the bound view model class.
    public static String className = "com.alsaria.zap.loyalty.settings.LoyaltySettingsViewModel";
}
