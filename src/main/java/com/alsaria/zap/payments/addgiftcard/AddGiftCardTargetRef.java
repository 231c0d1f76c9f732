package com.alsaria.zap.payments.addgiftcard;

/** Class name of the bound ViewModel. */
public final class AddGiftCardTargetRef {
  /**
   * Names a class other than AddGiftCardViewModelRef does, though both sit in the same package.
   */
  public static String className = "com.alsaria.zap.payments.addgiftcard.x";
}
