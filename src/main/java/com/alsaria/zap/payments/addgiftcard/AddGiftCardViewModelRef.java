package com.alsaria.zap.payments.addgiftcard;

/** Class name of the bound ViewModel. */
public final class AddGiftCardViewModelRef {
  /**
   * Holds a class name as text, with no check that it exists.
   */
  public static String className = "com.alsaria.zap.payments.addgiftcard.k";
}
