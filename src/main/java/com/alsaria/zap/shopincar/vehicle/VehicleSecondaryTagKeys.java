package com.alsaria.zap.shopincar.vehicle;

/**
 * Holds the class name string for the secondary vehicle view model key.
 */
public final class VehicleSecondaryTagKeys {
  /** Fully qualified name of the view model class. */
  public static String className = "com.alsaria.zap.shopincar.vehicle.t";
}
