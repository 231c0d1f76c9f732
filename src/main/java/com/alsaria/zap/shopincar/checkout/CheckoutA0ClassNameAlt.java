/*
 * Holds the VehicleNumberInputBottomSheetViewModel name string, the same value as
 * CheckoutA0ClassName.
 */
package com.alsaria.zap.shopincar.checkout;

public final class CheckoutA0ClassNameAlt {
    public static String className = "com.alsaria.zap.shopincar.checkout.VehicleNumberInputBottomSheetViewModel";
}
