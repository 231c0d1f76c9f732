/*
 * Holds the same fully qualified name of SelectSelfVoidedReasonViewModel as
 * SelectSelfVoidedReasonKeys.
 */
package com.alsaria.zap.parking.offstreet.sumarypage.selfvoid;

/**
 * Copy of {@link SelectSelfVoidedReasonKeys}.
 */
public final class SelectSelfVoidedReasonKeysCopy {
  /**
   * The field is public, static and not final, so any code can reassign it.
   */
  public static String viewModelClassName =
      "com.alsaria.zap.parking.offstreet.sumarypage.selfvoid.SelectSelfVoidedReasonViewModel";
}
