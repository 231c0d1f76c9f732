package com.alsaria.zap.dashboard.stationlist;

/**
 * Holds the fully qualified name of the view model class.
 */
public final class StationListClassNames {

    /**
     * Mutable static string; any reassignment changes the name seen by every later reader.
     */
    public static String viewModelClassName = "com.alsaria.zap.dashboard.stationlist.h";
}
