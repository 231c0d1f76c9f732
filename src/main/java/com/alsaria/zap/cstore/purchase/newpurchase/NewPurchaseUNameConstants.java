/*
 * Holds one fully qualified class name in this package as a string.
 */
package com.alsaria.zap.cstore.purchase.newpurchase;

public final class NewPurchaseUNameConstants {

  public static String viewModelClassName =
      "com.alsaria.zap.cstore.purchase.newpurchase.U";
}
