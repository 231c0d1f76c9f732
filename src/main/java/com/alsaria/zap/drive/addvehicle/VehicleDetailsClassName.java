/*
 * Holds AddVehicleBrandViewModel's fully qualified class name in a mutable static field.
 */
package com.alsaria.zap.drive.addvehicle;

public final class VehicleDetailsClassName {
   public static String viewModelClassName = "com.alsaria.zap.drive.addvehicle.AddVehicleBrandViewModel";
}
