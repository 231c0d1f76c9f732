package com.alsaria.zap.passthrough.cardintro;

/** Class name of the bound ViewModel. */
public final class CardIntroViewModelRef2 {
  /**
   * Must stay equal to CardIntroViewModelRef.className, as it has to be edited by hand.
   */
  public static String className = "com.alsaria.zap.passthrough.cardintro.b";
}
