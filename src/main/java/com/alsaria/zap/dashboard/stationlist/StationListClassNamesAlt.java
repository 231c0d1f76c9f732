package com.alsaria.zap.dashboard.stationlist;

/**
 * Holds the fully qualified name of the view model class.
 */
public final class StationListClassNamesAlt {

    /**
     * Holds the same value as StationListClassNames; both must change together if the class is
     * renamed.
     */
    public static String viewModelClassName = "com.alsaria.zap.dashboard.stationlist.h";
}
