package com.alsaria.zap.passthrough.cardintro;

/** Class name of the bound ViewModel. */
public final class CardIntroViewModelRef {
  /**
   * Holds a class name as text; renaming the class does not change this value.
   */
  public static String className = "com.alsaria.zap.passthrough.cardintro.b";
}
