package com.alsaria.zap.cafemesra.checkout;

/**
 * Same string as CheckoutViewModelKeys; change both together when M is renamed or moved.
 */
public final class CheckoutViewModelRefs {
  // Fully qualified name of the bound view model.
  public static String className = "com.alsaria.zap.cafemesra.checkout.M";
}
