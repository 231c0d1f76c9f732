/*
 * Holds the same OneTapFuelSettingsViewModel name as OneTapFuelViewModelClassName, in a separate
 * class.
 */
package com.alsaria.zap.settings.onetapfuel;

public final class OneTapFuelViewModelClassNameAlt {
    public static String className = "com.alsaria.zap.settings.onetapfuel.OneTapFuelSettingsViewModel";
}
