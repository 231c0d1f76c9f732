/*
 * Second public static copy of the qualified name of class A in this package.
 */
package com.alsaria.zap.ewallet;

public final class EwalletFirstClassNameRef {
  public static String className = "com.alsaria.zap.ewallet.A";
}
