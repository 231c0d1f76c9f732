package com.alsaria.zap.cafemesra.selectstore;

/**
 * Duplicate of SelectStoreViewModelKeys.className.
 */
public final class SelectStoreViewModelRefs {
  // Fully qualified name of the bound view model.
  public static String className = "com.alsaria.zap.cafemesra.selectstore.SelectStoreViewModel";
}
