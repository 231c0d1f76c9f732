/*
 * Holds the same class name string as the class name holder.
 */
package com.alsaria.zap.autoassistance;

public final class AutoAssistanceKeyNameHolder {
  public static String className = "com.alsaria.zap.autoassistance.e";
}
