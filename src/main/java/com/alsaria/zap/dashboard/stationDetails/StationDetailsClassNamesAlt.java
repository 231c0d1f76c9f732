package com.alsaria.zap.dashboard.stationDetails;

/**
 * Holds the fully qualified name of the view model class.
 */
public final class StationDetailsClassNamesAlt {

    /**
     * Holds the same value as StationDetailsClassNames; both must change together if the class is
     * renamed.
     */
    public static String viewModelClassName = "com.alsaria.zap.dashboard.stationDetails.t";
}
