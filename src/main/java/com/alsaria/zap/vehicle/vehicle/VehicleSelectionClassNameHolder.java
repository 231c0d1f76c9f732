/*
 * Keeps the same class-name string as VehicleSelectionClassName in its own reassignable static
 * field.
 */
package com.alsaria.zap.vehicle.vehicle;

public final class VehicleSelectionClassNameHolder {
    public static String className = "com.alsaria.zap.vehicle.vehicle.B";
}
