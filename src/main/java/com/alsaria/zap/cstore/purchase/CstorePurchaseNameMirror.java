/*
 * Mirrors CstorePurchaseNameConstants' class name string.
 */
package com.alsaria.zap.cstore.purchase;

public final class CstorePurchaseNameMirror {

  public static String viewModelClassName = "com.alsaria.zap.cstore.purchase.r";
}
