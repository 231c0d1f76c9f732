/*
 * Stores AddVehicleModelListViewModel's fully qualified name in a reassignable static field.
 */
package com.alsaria.zap.drive.addvehicle;

public final class VehicleListClassName {
   public static String viewModelClassName = "com.alsaria.zap.drive.addvehicle.AddVehicleModelListViewModel";
}
