package com.alsaria.zap.cafemesra.selectstore;

/**
 * Must match the fully qualified name of n.
 */
public final class SelectStoreViewModelKeys {
  // Fully qualified name of the bound view model.
  public static String className = "com.alsaria.zap.cafemesra.selectstore.n";
}
