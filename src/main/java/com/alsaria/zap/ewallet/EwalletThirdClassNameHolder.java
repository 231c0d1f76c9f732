/*
 * Public static string holding the fully qualified name of class P in this package.
 */
package com.alsaria.zap.ewallet;

public final class EwalletThirdClassNameHolder {
  public static String className = "com.alsaria.zap.ewallet.P";
}
