/*
 * Holds a fully qualified checkout-package class name in a static, non-final string.
 */
package com.alsaria.zap.shopincar.checkout;

public final class CheckoutO0ClassName {
    public static String className = "com.alsaria.zap.shopincar.checkout.o0";
}
