package com.alsaria.zap.payments.addgiftcard;

/** Class name of the bound ViewModel. */
public final class AddGiftCardViewModelRef2 {
  /**
   * Must equal AddGiftCardViewModelRef.className.
   */
  public static String className = "com.alsaria.zap.payments.addgiftcard.k";
}
