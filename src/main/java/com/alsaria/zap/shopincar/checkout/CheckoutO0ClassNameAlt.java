/*
 * Same class name string as CheckoutO0ClassName, kept in its own class.
 */
package com.alsaria.zap.shopincar.checkout;

public final class CheckoutO0ClassNameAlt {
    public static String className = "com.alsaria.zap.shopincar.checkout.o0";
}
