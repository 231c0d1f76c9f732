/*
 * Holds the same fully qualified class name, written as one literal.
 */
package com.alsaria.zap.payments.streetparking;

public final class StreetParkingClassNamesAlt {
    public static String className = "com.alsaria.zap.payments.streetparking.x";
}
