/*
 * Holds the WaitingAreaViewModel name string, the same value as CheckoutTClassName.
 */
package com.alsaria.zap.shopincar.checkout;

public final class CheckoutTClassNameAlt {
    public static String className = "com.alsaria.zap.shopincar.checkout.WaitingAreaViewModel";
}
