/*
 * Keeps the same class-name string as AutoAssistanceClassName in its own reassignable static
 * field.
 */
package com.alsaria.zap.vehicle.vehicle;

public final class AutoAssistanceClassNameHolder {
    public static String className = "com.alsaria.zap.vehicle.vehicle.SelectVehicleConnectorsViewModel";
}
