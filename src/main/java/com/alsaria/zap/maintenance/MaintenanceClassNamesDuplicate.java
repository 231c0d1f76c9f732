package com.alsaria.zap.maintenance;

/**
 * Holds the same class name as MaintenanceClassNames.
 */
public final class MaintenanceClassNamesDuplicate {
    // Fully qualified name of the bound view model class.
    public static String className = "com.alsaria.zap.maintenance.c";
}
