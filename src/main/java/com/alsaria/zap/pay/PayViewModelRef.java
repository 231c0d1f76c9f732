package com.alsaria.zap.pay;

/** Class name of the bound ViewModel. */
public final class PayViewModelRef {
  /**
   * Holds the class name as text, so a rename or move of PayTabV2ViewModel leaves it stale.
   */
  public static String className = "com.alsaria.zap.pay.PayTabV2ViewModel";
}
