/*
 * Holds one fully qualified class name as a public static string that is not final.
 */
package com.alsaria.zap.parking.onstreet.paymentsuccess;

public final class PaymentSuccessClassNameHolderThree {
    public static String viewModelClassName =
            "com.alsaria.zap.parking.onstreet.paymentsuccess.l";
}
