/*
 * Holds the same AddVehicleModelListViewModel name as VehicleListClassName, also non-final.
 */
package com.alsaria.zap.drive.addvehicle;

public final class VehicleListClassNameHolder {
   public static String viewModelClassName = "com.alsaria.zap.drive.addvehicle.AddVehicleModelListViewModel";
}
