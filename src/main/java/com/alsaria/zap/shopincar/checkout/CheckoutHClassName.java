package com.alsaria.zap.shopincar.checkout;

/**
 * Names VehicleSelectViewModel, which the module binds.
 */
public final class CheckoutHClassName {
    public static String className = "com.alsaria.zap.shopincar.checkout.VehicleSelectViewModel";
}
