/*
 * Holds the fully qualified SelectPrimaryVehicleViewModel class name in a public, reassignable
 * static field.
 */
package com.alsaria.zap.vehicle.vehicle;

public final class VehicleClassName {
    public static String className = "com.alsaria.zap.vehicle.vehicle.SelectPrimaryVehicleViewModel";
}
