/*
 * Holds a fully qualified class name as a public, non-final static string.
 */
package com.alsaria.zap.badges.verification;

public final class BadgeVerificationClassNameHolder {
  public static String className = "com.alsaria.zap.badges.verification.n";
}
