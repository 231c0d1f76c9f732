/*
 * Keeps the same class-name string as VehicleClassName in its own reassignable static field.
 */
package com.alsaria.zap.vehicle.vehicle;

public final class VehicleClassNameHolder {
    public static String className = "com.alsaria.zap.vehicle.vehicle.SelectPrimaryVehicleViewModel";
}
