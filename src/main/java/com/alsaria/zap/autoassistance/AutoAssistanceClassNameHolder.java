/*
 * Holds a fully qualified class name as a public, non-final static string.
 */
package com.alsaria.zap.autoassistance;

public final class AutoAssistanceClassNameHolder {
  public static String className = "com.alsaria.zap.autoassistance.e";
}
