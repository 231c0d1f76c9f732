/*
 * Holds one fully qualified class name as a mutable public static string.
 */
package com.alsaria.zap.parking.onstreet.setuppage;

public final class SetupPageClassNameHolder {
    public static String viewModelClassName =
            "com.alsaria.zap.parking.onstreet.setuppage.ParkingOnStreetSetupPageViewModel";
}
