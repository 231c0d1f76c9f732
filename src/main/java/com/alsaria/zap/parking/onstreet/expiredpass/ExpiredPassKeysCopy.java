/*
 * Holds the same class-name string as ExpiredPassKeys in a reassignable public static field.
 */
package com.alsaria.zap.parking.onstreet.expiredpass;

/**
 * Copy of {@link ExpiredPassKeys}.
 */
public final class ExpiredPassKeysCopy {
  public static String viewModelClassName = "com.alsaria.zap.parking.onstreet.expiredpass.e";
}
