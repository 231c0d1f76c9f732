/*
 * Duplicates MesraDealsClassName's value, MesraDealsViewModel's fully qualified name, in a
 * non-final static.
 */
package com.alsaria.zap.deals.main;

public final class MesraDealsClassNameHolder {
   public static String viewModelClassName = "com.alsaria.zap.deals.main.MesraDealsViewModel";
}
