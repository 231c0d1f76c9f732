/*
 * Same string as NewPurchaseLegacyNameConstants.
 */
package com.alsaria.zap.cstore.purchase.newpurchase;

public final class NewPurchaseLegacyNameMirror {

  public static String viewModelClassName =
      "com.alsaria.zap.cstore.purchase.newpurchase.t0";
}
