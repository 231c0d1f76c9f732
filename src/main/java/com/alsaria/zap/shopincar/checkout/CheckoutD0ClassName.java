/*
 * Holds a fully qualified checkout-package class name in a static, non-final string.
 */
package com.alsaria.zap.shopincar.checkout;

public final class CheckoutD0ClassName {
    public static String className = "com.alsaria.zap.shopincar.checkout.d0";
}
