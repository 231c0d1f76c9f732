package com.alsaria.zap.dashboard.stationfilter;

/**
 * Holds the fully qualified name of the view model class.
 */
public final class StationFilterClassNamesAlt {

    /**
     * Holds the same value as StationFilterClassNames; both must change together if the class is
     * renamed.
     */
    public static String viewModelClassName = "com.alsaria.zap.dashboard.stationfilter.l";
}
