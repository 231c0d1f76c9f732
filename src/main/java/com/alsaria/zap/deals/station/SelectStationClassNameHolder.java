/*
 * Holds the same SelectStationViewModel class name as SelectStationClassName, also reassignable.
 */
package com.alsaria.zap.deals.station;

public final class SelectStationClassNameHolder {
   public static String viewModelClassName = "com.alsaria.zap.deals.station.SelectStationViewModel";
}
