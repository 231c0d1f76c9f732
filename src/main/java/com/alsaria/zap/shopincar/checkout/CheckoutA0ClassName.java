package com.alsaria.zap.shopincar.checkout;

/**
 * Names VehicleNumberInputBottomSheetViewModel, which the module binds.
 */
public final class CheckoutA0ClassName {
    public static String className = "com.alsaria.zap.shopincar.checkout.VehicleNumberInputBottomSheetViewModel";
}
