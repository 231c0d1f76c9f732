/*
 * Holds the same class name string as the class name holder.
 */
package com.alsaria.zap.barcodefullscreen;

public final class BarcodeFullScreenKeyNameHolder {
  public static String className = "com.alsaria.zap.barcodefullscreen.k";
}
