/*
 * Holds the same class-name string as SelfVoidedActionKeys in a public static field that is not
 * final.
 */
package com.alsaria.zap.parking.offstreet.sumarypage.selfvoid;

/** Copy of {@link SelfVoidedActionKeys}. */
public final class SelfVoidedStateKeys {
  public static String viewModelClassName =
      "com.alsaria.zap.parking.offstreet.sumarypage.selfvoid.z";
}
