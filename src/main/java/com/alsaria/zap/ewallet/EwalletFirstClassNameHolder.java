/*
 * Public static string holding the fully qualified name of class A in this package.
 */
package com.alsaria.zap.ewallet;

public final class EwalletFirstClassNameHolder {
  public static String className = "com.alsaria.zap.ewallet.A";
}
