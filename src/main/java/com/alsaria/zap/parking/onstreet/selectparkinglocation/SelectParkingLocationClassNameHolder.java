/*
 * Holds one fully qualified class name as a mutable public static string.
 */
package com.alsaria.zap.parking.onstreet.selectparkinglocation;

public final class SelectParkingLocationClassNameHolder {
    public static String viewModelClassName =
            "com.alsaria.zap.parking.onstreet.selectparkinglocation.x";
}
