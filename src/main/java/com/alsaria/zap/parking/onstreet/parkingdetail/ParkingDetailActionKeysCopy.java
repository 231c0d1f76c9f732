/*
 * Holds the same class-name string as ParkingDetailActionKeys in a reassignable public static
 * field.
 */
package com.alsaria.zap.parking.onstreet.parkingdetail;

/**
 * Copy of {@link ParkingDetailActionKeys}.
 */
public final class ParkingDetailActionKeysCopy {
  public static String viewModelClassName = "com.alsaria.zap.parking.onstreet.parkingdetail.Z";
}
