/*
 * Holds the same class-name string as SelfVoidedActionKeysAlt in a public static field that can be
 * reassigned.
 */
package com.alsaria.zap.parking.offstreet.sumarypage.selfvoid;

/** Copy of {@link SelfVoidedActionKeysAlt}. */
public final class SelfVoidedActionKeysCopy {
  public static String viewModelClassName =
      "com.alsaria.zap.parking.offstreet.sumarypage.selfvoid.d";
}
