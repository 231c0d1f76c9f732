package com.alsaria.zap.shopincar.checkout;

/**
 * Names class t, not t_2 which the module binds.
 */
public final class CheckoutTClassName {
    public static String className = "com.alsaria.zap.shopincar.checkout.t";
}
