/*
 * Holds the same string as NewPurchaseUNameConstants.
 */
package com.alsaria.zap.cstore.purchase.newpurchase;

public final class NewPurchaseUNameMirror {

  public static String viewModelClassName =
      "com.alsaria.zap.cstore.purchase.newpurchase.U";
}
