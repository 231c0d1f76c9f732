package com.alsaria.zap.cafemesra.storelisting;

/**
 * Must match the view model's fully qualified name.
 */
public final class StoreListingViewModelKeys {
  // Fully qualified name of the bound view model.
  public static String className = "com.alsaria.zap.cafemesra.storelisting.CafeMesraStoreListingViewModel";
}
