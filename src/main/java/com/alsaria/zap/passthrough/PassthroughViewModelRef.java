package com.alsaria.zap.passthrough;

/** Class name of the bound ViewModel. */
public final class PassthroughViewModelRef {
  /**
   * Fully qualified class name kept as a string and not checked against any class.
   */
  public static String className = "com.alsaria.zap.passthrough.m";
}
