package com.alsaria.zap.payments.addcard;

/** Class name of the bound ViewModel. */
public final class AddCardViewModelRef2 {
  /**
   * Must equal AddCardViewModelRef.className.
   */
  public static String className = "com.alsaria.zap.payments.addcard.q";
}
