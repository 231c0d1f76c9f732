package com.alsaria.zap.shopincar.vehicle;

/**
 * Holds the same class name string as VehicleTagKeys.
 */
public final class VehicleTagKeysCopy {
  /** Fully qualified name of the view model class. */
  public static String className = "com.alsaria.zap.shopincar.vehicle.L";
}
