/*
 * Stores ChargerSelectViewModel's fully qualified class name as a public static string.
 */
package com.alsaria.zap.ev.session.select;

public final class ChargerSelectViewModelNameHolder {
  public static String className = "com.alsaria.zap.ev.session.select.ChargerSelectViewModel";
}
