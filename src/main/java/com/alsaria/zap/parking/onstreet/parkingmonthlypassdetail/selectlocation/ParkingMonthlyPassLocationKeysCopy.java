/*
 * Holds the same fully qualified name of ParkingMonthlyPassLocationViewModel as
 * ParkingMonthlyPassLocationKeys.
 */
package com.alsaria.zap.parking.onstreet.parkingmonthlypassdetail.selectlocation;

/**
 * Copy of {@link ParkingMonthlyPassLocationKeys}.
 */
public final class ParkingMonthlyPassLocationKeysCopy {
  /**
   * The field is public, static and not final, so any caller can reassign it.
   */
  public static String viewModelClassName =
      "com.alsaria.zap.parking.onstreet.parkingmonthlypassdetail.selectlocation.ParkingMonthlyPassLocationViewModel";
}
