/*
 * Holds the StoreListViewModel name string, the same value as CatalogueOClassName.
 */
package com.alsaria.zap.shopincar.catalogue;

public final class CatalogueOClassNameAlt {
    public static String className = "com.alsaria.zap.shopincar.catalogue.StoreListViewModel";
}
