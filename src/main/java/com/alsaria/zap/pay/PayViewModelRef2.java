package com.alsaria.zap.pay;

/** Class name of the bound ViewModel. */
public final class PayViewModelRef2 {
  /**
   * Has to hold the same value as PayViewModelRef.className.
   */
  public static String className = "com.alsaria.zap.pay.PayTabV2ViewModel";
}
