package com.alsaria.zap.cafemesra.offer;

/**
 * Must match the fully qualified name of w exactly.
 */
public final class OfferViewModelKeys {
  // Fully qualified name of the bound view model.
  public static String className = "com.alsaria.zap.cafemesra.offer.w";
}
