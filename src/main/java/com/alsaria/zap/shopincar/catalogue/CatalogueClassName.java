/*
 * Holds a fully qualified catalogue-package class name in a static, non-final string.
 */
package com.alsaria.zap.shopincar.catalogue;

public final class CatalogueClassName {
    public static String className = "com.alsaria.zap.shopincar.catalogue.F";
}
