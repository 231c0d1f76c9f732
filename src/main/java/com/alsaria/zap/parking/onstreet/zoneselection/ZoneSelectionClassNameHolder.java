/*
 * Holds one fully qualified class name as a public static string that is not final.
 */
package com.alsaria.zap.parking.onstreet.zoneselection;

public final class ZoneSelectionClassNameHolder {
    public static String viewModelClassName =
            "com.alsaria.zap.parking.onstreet.zoneselection.g";
}
