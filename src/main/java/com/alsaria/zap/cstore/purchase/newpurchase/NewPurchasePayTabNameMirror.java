/*
 * Repeats the PayTabViewModel class name held in NewPurchasePayTabNameConstants.
 */
package com.alsaria.zap.cstore.purchase.newpurchase;

public final class NewPurchasePayTabNameMirror {

  public static String viewModelClassName =
      "com.alsaria.zap.cstore.purchase.newpurchase.PayTabViewModel";
}
