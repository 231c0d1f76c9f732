package com.alsaria.zap.cafemesra.storelisting;

/**
 * Duplicate of StoreListingViewModelKeys.className.
 */
public final class StoreListingViewModelRefs {
  // Fully qualified name of the bound view model.
  public static String className = "com.alsaria.zap.cafemesra.storelisting.CafeMesraStoreListingViewModel";
}
