package com.alsaria.zap.shopincar.catalogue;

/**
 * Names StoreListViewModel, which the module binds.
 */
public final class CatalogueOClassName {
    public static String className = "com.alsaria.zap.shopincar.catalogue.StoreListViewModel";
}
