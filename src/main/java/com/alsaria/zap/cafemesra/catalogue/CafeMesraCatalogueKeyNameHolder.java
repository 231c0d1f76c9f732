/*
 * Holds the same class name string as the class name holder.
 */
package com.alsaria.zap.cafemesra.catalogue;

public final class CafeMesraCatalogueKeyNameHolder {
  public static String className = "com.alsaria.zap.cafemesra.catalogue.l";
}
