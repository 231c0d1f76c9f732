package com.alsaria.zap.cstore.purchase.newpurchase;

/** Fully qualified class name of the PayTab ViewModel. */
public final class NewPurchasePayTabNameConstants {

  /**
   * Names PayTabViewModel directly; it must match the mirror and the real class name.
   */
  public static String viewModelClassName =
      "com.alsaria.zap.cstore.purchase.newpurchase.PayTabViewModel";
}
