/*
 * Holds MesraDealsViewModel's fully qualified name in a reassignable static field.
 */
package com.alsaria.zap.deals.main;

public final class MesraDealsClassName {
   public static String viewModelClassName = "com.alsaria.zap.deals.main.MesraDealsViewModel";
}
