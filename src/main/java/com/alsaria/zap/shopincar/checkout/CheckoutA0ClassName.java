package com.alsaria.zap.shopincar.checkout;

/**
 * Names class A0, not A0_2 which the module binds.
 */
public final class CheckoutA0ClassName {
    public static String className = "com.alsaria.zap.shopincar.checkout.A0";
}
