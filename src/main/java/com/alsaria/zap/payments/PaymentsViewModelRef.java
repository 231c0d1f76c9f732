package com.alsaria.zap.payments;

/** Class name of the bound ViewModel. */
public final class PaymentsViewModelRef {
  /**
   * Holds a class name as plain text and is never checked.
   */
  public static String className = "com.alsaria.zap.payments.f";
}
