/*
 * Repeats OutletDealsClassName's value in another non-final static string field.
 */
package com.alsaria.zap.deals.outlet;

public final class OutletDealsClassNameHolder {
   public static String viewModelClassName = "com.alsaria.zap.deals.outlet.OutletListViewModel";
}
