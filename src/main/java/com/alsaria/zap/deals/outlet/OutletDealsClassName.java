package com.alsaria.zap.deals.outlet;

public final class OutletDealsClassName {
   /**
    * Names class j in this package; it must follow any rename or move of j.
    */
   public static String viewModelClassName = "com.alsaria.zap.deals.outlet.j";
}
