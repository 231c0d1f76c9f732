package com.alsaria.zap.parking.offstreet.sumarypage.selfvoid;

/** Fully qualified class name of the view model. */
public final class SelfVoidedActionKeysAlt {
  /**
   * Differs from SelfVoidedActionKeys, so the two keys never resolve to the same entry.
   */
  public static String viewModelClassName =
      "com.alsaria.zap.parking.offstreet.sumarypage.selfvoid.d";
}
