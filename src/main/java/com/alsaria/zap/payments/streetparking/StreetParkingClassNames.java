/*
 * Holds one fully qualified class name, joined from package prefix and suffix.
 */
package com.alsaria.zap.payments.streetparking;

public final class StreetParkingClassNames {
    public static String className = "com.alsaria.zap.payments.streetparking." + "x";
}
