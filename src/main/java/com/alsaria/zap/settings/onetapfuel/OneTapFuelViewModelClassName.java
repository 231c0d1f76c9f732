/*
 * Holds the fully qualified name of OneTapFuelSettingsViewModel in a static, non-final string.
 */
package com.alsaria.zap.settings.onetapfuel;

public final class OneTapFuelViewModelClassName {
    public static String className = "com.alsaria.zap.settings.onetapfuel.OneTapFuelSettingsViewModel";
}
