package com.alsaria.zap.payments.autotopup;

/** Class name of the bound ViewModel. */
public final class AutoTopupV2ViewModelRef2 {
  /**
   * Must equal AutoTopupV2ViewModelRef.className.
   */
  public static String className = "com.alsaria.zap.payments.autotopup.t0";
}
