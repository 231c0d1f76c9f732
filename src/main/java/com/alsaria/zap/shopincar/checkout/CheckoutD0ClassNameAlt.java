/*
 * Same class name string as CheckoutD0ClassName, kept in its own class.
 */
package com.alsaria.zap.shopincar.checkout;

public final class CheckoutD0ClassNameAlt {
    public static String className = "com.alsaria.zap.shopincar.checkout.d0";
}
