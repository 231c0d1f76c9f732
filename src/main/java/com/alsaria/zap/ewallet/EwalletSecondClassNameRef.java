/*
 * Second public static copy of the qualified name of class G in this package.
 */
package com.alsaria.zap.ewallet;

public final class EwalletSecondClassNameRef {
  public static String className = "com.alsaria.zap.ewallet.G";
}
