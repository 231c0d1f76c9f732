/*
 * Stores a fully qualified class name from this package as a string.
 */
package com.alsaria.zap.cstore.purchase.newpurchase;

public final class NewPurchaseKNameConstants {

  public static String viewModelClassName =
      "com.alsaria.zap.cstore.purchase.newpurchase.K";
}
