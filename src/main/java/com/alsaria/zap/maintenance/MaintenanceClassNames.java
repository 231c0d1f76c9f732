package com.alsaria.zap.maintenance;

/**
 * Holds the view model class name as a string.
 */
public final class MaintenanceClassNames {
    // Fully qualified name of the bound view model class.
    public static String className = "com.alsaria.zap.maintenance.c";
}
