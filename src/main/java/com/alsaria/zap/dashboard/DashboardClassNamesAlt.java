package com.alsaria.zap.dashboard;

/**
 * Holds the fully qualified name of the view model class.
 */
public final class DashboardClassNamesAlt {

    /**
     * Holds the same value as DashboardClassNames; both must change together if the class is
     * renamed.
     */
    public static String viewModelClassName = "com.alsaria.zap.dashboard.d";
}
