/*
 * Repeats VehicleDetailsClassName's value, AddVehicleBrandViewModel's qualified name, in a
 * non-final static.
 */
package com.alsaria.zap.drive.addvehicle;

public final class VehicleDetailsClassNameHolder {
   public static String viewModelClassName = "com.alsaria.zap.drive.addvehicle.AddVehicleBrandViewModel";
}
