package com.alsaria.zap.cafemesra.checkout;

/**
 * Duplicate of CheckoutSecondViewModelKeys.className; keep the two in step.
 */
public final class CheckoutSecondViewModelRefs {
  // Fully qualified name of the bound view model.
  public static String className = "com.alsaria.zap.cafemesra.checkout.s";
}
