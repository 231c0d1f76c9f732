package com.alsaria.zap.cstore.purchase;

/** Fully qualified class name of the ViewModel bound in this package. */
public final class CstorePurchaseNameConstants {

  /**
   * Class name string; it must equal CstorePurchaseNameMirror's value.
   */
  public static String viewModelClassName = "com.alsaria.zap.cstore.purchase.r";
}
