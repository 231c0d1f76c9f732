/*
 * Keeps one fully qualified class name from this package as a string.
 */
package com.alsaria.zap.cstore.purchase.newpurchase;

public final class NewPurchaseLegacyNameConstants {

  public static String viewModelClassName =
      "com.alsaria.zap.cstore.purchase.newpurchase.t0";
}
