package com.alsaria.zap.cafemesra.orderdetails;

/**
 * Must match the fully qualified name of h.
 */
public final class OrderDetailsViewModelKeys {
  // Fully qualified name of the bound view model.
  public static String className = "com.alsaria.zap.cafemesra.orderdetails.h";
}
