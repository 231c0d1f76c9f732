package com.alsaria.zap.cafemesra.orderdetails;

/**
 * Duplicate of OrderDetailsViewModelKeys.className.
 */
public final class OrderDetailsViewModelRefs {
  // Fully qualified name of the bound view model.
  public static String className = "com.alsaria.zap.cafemesra.orderdetails.h";
}
