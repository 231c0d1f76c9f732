package com.alsaria.zap.parking.onstreet.searchlocation;

public final class SearchLocationClassNameHolder {
    /**
     * The name is a plain string, so a class rename does not update it.
     */
    public static String viewModelClassName =
            "com.alsaria.zap.parking.onstreet.searchlocation.F";
}
