/*
 * Holds the same class-name string as ParkingDetailKeys in a public static field that is not
 * final.
 */
package com.alsaria.zap.parking.onstreet.parkingdetail;

/**
 * Copy of {@link ParkingDetailKeys}.
 */
public final class ParkingDetailKeysCopy {
  public static String viewModelClassName = "com.alsaria.zap.parking.onstreet.parkingdetail.J";
}
