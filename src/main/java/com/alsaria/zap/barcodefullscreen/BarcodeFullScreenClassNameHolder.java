/*
 * Holds a fully qualified class name as a public, non-final static string.
 */
package com.alsaria.zap.barcodefullscreen;

public final class BarcodeFullScreenClassNameHolder {
  public static String className = "com.alsaria.zap.barcodefullscreen.k";
}
