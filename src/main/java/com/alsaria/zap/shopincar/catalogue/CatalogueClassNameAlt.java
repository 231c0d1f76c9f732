/*
 * Holds the same class name string as CatalogueClassName, in a separate class.
 */
package com.alsaria.zap.shopincar.catalogue;

public final class CatalogueClassNameAlt {
    public static String className = "com.alsaria.zap.shopincar.catalogue.F";
}
