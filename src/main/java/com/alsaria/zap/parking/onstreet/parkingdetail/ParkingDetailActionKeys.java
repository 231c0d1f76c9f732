package com.alsaria.zap.parking.onstreet.parkingdetail;

/** Fully qualified class name of the view model. */
public final class ParkingDetailActionKeys {
  /**
   * Differs from ParkingDetailKeys, so the two view models get separate entries.
   */
  public static String viewModelClassName = "com.alsaria.zap.parking.onstreet.parkingdetail.Z";
}
