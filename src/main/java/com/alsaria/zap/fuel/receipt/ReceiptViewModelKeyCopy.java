package com.alsaria.zap.fuel.receipt;

/**
 * Holds the same class name as ReceiptViewModelKey; keep both in step.
 */
public final class ReceiptViewModelKeyCopy {
  // Name of the bound view model class, kept as a string for lookup.
  public static String viewModelClassName = "com.alsaria.zap.fuel.receipt.k";
}
