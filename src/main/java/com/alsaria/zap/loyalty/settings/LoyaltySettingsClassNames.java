package com.alsaria.zap.loyalty.settings;

/**
 * Holds the view model class name as a string.
 */
public final class LoyaltySettingsClassNames {
    // Fully qualified name of the bound view model class.
    public static String className = "com.alsaria.zap.loyalty.settings.LoyaltySettingsViewModel";
}
