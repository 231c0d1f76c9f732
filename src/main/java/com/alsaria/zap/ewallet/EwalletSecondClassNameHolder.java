/*
 * Public static string holding the fully qualified name of class G in this package.
 */
package com.alsaria.zap.ewallet;

public final class EwalletSecondClassNameHolder {
  public static String className = "com.alsaria.zap.ewallet.G";
}
