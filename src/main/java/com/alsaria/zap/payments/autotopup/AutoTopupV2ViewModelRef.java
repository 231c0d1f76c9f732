package com.alsaria.zap.payments.autotopup;

/** Class name of the bound ViewModel. */
public final class AutoTopupV2ViewModelRef {
  /**
   * Holds a class name as text, so it goes stale on a rename.
   */
  public static String className = "com.alsaria.zap.payments.autotopup.t0";
}
