/*
 * Second public static copy of the qualified name of class P in this package.
 */
package com.alsaria.zap.ewallet;

public final class EwalletThirdClassNameRef {
  public static String className = "com.alsaria.zap.ewallet.P";
}
