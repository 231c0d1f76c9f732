package com.alsaria.zap.parking.offstreet.sumarypage.selfvoid;

/** Fully qualified class name of the view model. */
public final class SelfVoidedActionKeys {
  /**
   * Lookup key for the view model; it must match the class name as it stands at runtime.
   */
  public static String viewModelClassName =
      "com.alsaria.zap.parking.offstreet.sumarypage.selfvoid.z";
}
