package com.alsaria.zap.passthrough;

/** Class name of the bound ViewModel. */
public final class PassthroughViewModelRef2 {
  /**
   * Holds the same string as PassthroughViewModelRef, so a change to one has to be made in both.
   */
  public static String className = "com.alsaria.zap.passthrough.m";
}
