/*
 * Repeats VehicleRouteClassName's AddVehicleModelViewModel name in another non-final static field.
 */
package com.alsaria.zap.drive.addvehicle;

public final class VehicleRouteClassNameHolder {
   public static String viewModelClassName = "com.alsaria.zap.drive.addvehicle.AddVehicleModelViewModel";
}
