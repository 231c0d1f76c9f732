package com.alsaria.zap.dashboard.evStationDetails;

/**
 * Holds the fully qualified name of the view model class.
 */
public final class EvStationDetailsClassNames {

    /**
     * Mutable static string; any reassignment changes the name seen by every later reader.
     */
    public static String viewModelClassName = "com.alsaria.zap.dashboard.evStationDetails.h";
}
