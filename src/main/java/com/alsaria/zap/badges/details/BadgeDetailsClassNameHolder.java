/*
 * Holds a fully qualified class name as a public, non-final static string.
 */
package com.alsaria.zap.badges.details;

public final class BadgeDetailsClassNameHolder {
  public static String className = "com.alsaria.zap.badges.details.o";
}
