package com.alsaria.zap.parking.onstreet.parkingmonthlypassdetail.selectlocation;

/** Fully qualified class name of the view model. */
public final class ParkingMonthlyPassLocationKeys {
  /**
   * Key equals the view model's real class name; renaming or moving that class requires changing
   * this string.
   */
  public static String viewModelClassName =
      "com.alsaria.zap.parking.onstreet.parkingmonthlypassdetail.selectlocation.ParkingMonthlyPassLocationViewModel";
}
