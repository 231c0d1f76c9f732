package com.alsaria.zap.parking.offstreet.sumarypage.selfvoid;

/** Fully qualified class name of the view model. */
public final class SelectSelfVoidedReasonKeys {
  /**
   * Key equals the view model's real class name; renaming that class requires changing this
   * string.
   */
  public static String viewModelClassName =
      "com.alsaria.zap.parking.offstreet.sumarypage.selfvoid.SelectSelfVoidedReasonViewModel";
}
