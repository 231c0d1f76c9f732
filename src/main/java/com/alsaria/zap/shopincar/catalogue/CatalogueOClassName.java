package com.alsaria.zap.shopincar.catalogue;

/**
 * Names class O, not O_2 which the module binds.
 */
public final class CatalogueOClassName {
    public static String className = "com.alsaria.zap.shopincar.catalogue.O";
}
