package com.alsaria.zap.payments;

/** Class name of the bound ViewModel. */
public final class PaymentsViewModelRef2 {
  /**
   * Must equal PaymentsViewModelRef.className.
   */
  public static String className = "com.alsaria.zap.payments.f";
}
