package com.alsaria.zap.cafemesra.checkout;

/**
 * The class name is held as a string so it can be looked up without a direct reference to M.
 */
public final class CheckoutViewModelKeys {
  // Fully qualified name of the bound view model.
  public static String className = "com.alsaria.zap.cafemesra.checkout.M";
}
