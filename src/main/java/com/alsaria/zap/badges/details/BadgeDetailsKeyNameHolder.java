/*
 * Keeps the same class name string as the class name holder.
 */
package com.alsaria.zap.badges.details;

public final class BadgeDetailsKeyNameHolder {
  public static String className = "com.alsaria.zap.badges.details.o";
}
