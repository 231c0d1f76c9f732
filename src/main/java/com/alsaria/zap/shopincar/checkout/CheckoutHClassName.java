package com.alsaria.zap.shopincar.checkout;

/**
 * Names class h, not h_2 which the module binds.
 */
public final class CheckoutHClassName {
    public static String className = "com.alsaria.zap.shopincar.checkout.h";
}
