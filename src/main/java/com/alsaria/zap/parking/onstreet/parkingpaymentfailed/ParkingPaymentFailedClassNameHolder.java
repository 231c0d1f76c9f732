/*
 * Holds one fully qualified class name as a mutable public static string.
 */
package com.alsaria.zap.parking.onstreet.parkingpaymentfailed;

public final class ParkingPaymentFailedClassNameHolder {
    public static String viewModelClassName =
            "com.alsaria.zap.parking.onstreet.parkingpaymentfailed.k";
}
