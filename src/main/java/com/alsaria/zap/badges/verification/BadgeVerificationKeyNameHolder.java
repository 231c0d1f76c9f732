/*
 * Holds the same class name string as the class name holder.
 */
package com.alsaria.zap.badges.verification;

public final class BadgeVerificationKeyNameHolder {
  public static String className = "com.alsaria.zap.badges.verification.n";
}
