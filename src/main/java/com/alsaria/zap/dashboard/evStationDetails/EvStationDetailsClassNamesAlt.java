package com.alsaria.zap.dashboard.evStationDetails;

/**
 * Holds the fully qualified name of the view model class.
 */
public final class EvStationDetailsClassNamesAlt {

    /**
     * Holds the same value as EvStationDetailsClassNames; both must change together if the class
     * is renamed.
     */
    public static String viewModelClassName = "com.alsaria.zap.dashboard.evStationDetails.h";
}
