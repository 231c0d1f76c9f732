package com.alsaria.zap.parking.onstreet.searchlocation;

public final class SearchLocationClassNameHolderTwo {
    /**
     * Holds the same string as SearchLocationClassNameHolder; each copy must be edited separately.
     */
    public static String viewModelClassName =
            "com.alsaria.zap.parking.onstreet.searchlocation.F";
}
