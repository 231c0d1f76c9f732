package com.alsaria.zap.parking.onstreet.parkingdetail;

/*
 * Fully qualified class name of the view model.
 */
public final class ParkingDetailKeys {
  /**
   * Lookup key for the view model; the name is case-sensitive and must match exactly.
   */
  public static String viewModelClassName = "com.alsaria.zap.parking.onstreet.parkingdetail.J";
}
