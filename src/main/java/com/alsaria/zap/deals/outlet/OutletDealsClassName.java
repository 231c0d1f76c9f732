package com.alsaria.zap.deals.outlet;

public final class OutletDealsClassName {
   /**
    * Names the outlet list view model; it must follow any rename or move of it.
    */
   public static String viewModelClassName = "com.alsaria.zap.deals.outlet.OutletListViewModel";
}
