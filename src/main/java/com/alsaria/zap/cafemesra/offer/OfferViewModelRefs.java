package com.alsaria.zap.cafemesra.offer;

/**
 * Same value as OfferViewModelKeys.className.
 */
public final class OfferViewModelRefs {
  // Fully qualified name of the bound view model.
  public static String className = "com.alsaria.zap.cafemesra.offer.w";
}
