package com.alsaria.zap.fuel.receipt;

/**
 * Holds the bound view model class name as a string for lookup.
 */
public final class ReceiptViewModelKey {
  // Name of the bound view model class, kept as a string for lookup.
  public static String viewModelClassName = "com.alsaria.zap.fuel.receipt.k";
}
