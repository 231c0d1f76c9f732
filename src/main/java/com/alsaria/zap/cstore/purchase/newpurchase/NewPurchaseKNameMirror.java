/*
 * Duplicates the string in NewPurchaseKNameConstants.
 */
package com.alsaria.zap.cstore.purchase.newpurchase;

public final class NewPurchaseKNameMirror {

  public static String viewModelClassName =
      "com.alsaria.zap.cstore.purchase.newpurchase.K";
}
