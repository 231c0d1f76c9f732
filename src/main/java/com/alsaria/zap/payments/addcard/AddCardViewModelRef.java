package com.alsaria.zap.payments.addcard;

/** Class name of the bound ViewModel. */
public final class AddCardViewModelRef {
  /**
   * Holds the class name as text, so it does not follow renames.
   */
  public static String className = "com.alsaria.zap.payments.addcard.q";
}
