/*
 * Holds a fully qualified class name as a public, non-final static string.
 */
package com.alsaria.zap.cafemesra.catalogue;

public final class CafeMesraCatalogueClassNameHolder {
  public static String className = "com.alsaria.zap.cafemesra.catalogue.l";
}
