/*
 * Holds one fully qualified class name as a public static string that is not final.
 */
package com.alsaria.zap.parking.onstreet.paymentsuccess;

public final class PaymentSuccessClassNameHolderTwo {
    public static String viewModelClassName =
            "com.alsaria.zap.parking.onstreet.paymentsuccess.G";
}
