/*
 * Stores SelectStationViewModel's fully qualified class name in a mutable static field.
 */
package com.alsaria.zap.deals.station;

public final class SelectStationClassName {
   public static String viewModelClassName = "com.alsaria.zap.deals.station.SelectStationViewModel";
}
