package com.alsaria.zap.cafemesra.selectstore;

/**
 * Must match the fully qualified name of SelectStoreViewModel.
 */
public final class SelectStoreViewModelKeys {
  // Fully qualified name of the bound view model.
  public static String className = "com.alsaria.zap.cafemesra.selectstore.SelectStoreViewModel";
}
