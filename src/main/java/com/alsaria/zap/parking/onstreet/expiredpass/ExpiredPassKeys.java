package com.alsaria.zap.parking.onstreet.expiredpass;

/*
 * Fully qualified class name of the view model.
 */
public final class ExpiredPassKeys {
  /**
   * Lookup key for the view model; it must match the runtime class name exactly.
   */
  public static String viewModelClassName = "com.alsaria.zap.parking.onstreet.expiredpass.e";
}
