/*
 * Holds AddVehicleViewModel's fully qualified class name in a reassignable static field.
 */
package com.alsaria.zap.drive.addvehicle;

public final class AddVehicleClassNameHolder {
   public static String viewModelClassName = "com.alsaria.zap.drive.addvehicle.AddVehicleViewModel";
}
