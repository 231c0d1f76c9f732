package com.alsaria.zap.cafemesra.checkout;

/**
 * Must match the fully qualified name of s exactly, or lookups by this string fail.
 */
public final class CheckoutSecondViewModelKeys {
  // Fully qualified name of the bound view model.
  public static String className = "com.alsaria.zap.cafemesra.checkout.s";
}
