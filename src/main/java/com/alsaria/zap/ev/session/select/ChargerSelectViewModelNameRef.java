/*
 * Second public static copy of ChargerSelectViewModel's fully qualified class name.
 */
package com.alsaria.zap.ev.session.select;

public final class ChargerSelectViewModelNameRef {
  public static String className = "com.alsaria.zap.ev.session.select.ChargerSelectViewModel";
}
