package com.alsaria.zap.payments.addgiftcard;

/** Class name of the bound ViewModel. */
public final class AddGiftCardTargetRef2 {
  /**
   * Must equal AddGiftCardTargetRef.className.
   */
  public static String className = "com.alsaria.zap.payments.addgiftcard.x";
}
