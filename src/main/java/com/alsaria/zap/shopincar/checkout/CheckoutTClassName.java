package com.alsaria.zap.shopincar.checkout;

/**
 * Names WaitingAreaViewModel, which the module binds.
 */
public final class CheckoutTClassName {
    public static String className = "com.alsaria.zap.shopincar.checkout.WaitingAreaViewModel";
}
