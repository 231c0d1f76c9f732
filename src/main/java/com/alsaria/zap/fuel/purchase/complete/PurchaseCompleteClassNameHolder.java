package com.alsaria.zap.fuel.purchase.complete;

/**
 * Holds the same string as PurchaseCompleteClassNameAlias, so change both together.
 */
public final class PurchaseCompleteClassNameHolder {
  // Fully qualified name of the view model, used as its binding key.
  public static String className = "com.alsaria.zap.fuel.purchase.complete.D";
}
