/*
 * Holds the VehicleSelectViewModel name string, the same value as CheckoutHClassName.
 */
package com.alsaria.zap.shopincar.checkout;

public final class CheckoutHClassNameAlt {
    public static String className = "com.alsaria.zap.shopincar.checkout.VehicleSelectViewModel";
}
