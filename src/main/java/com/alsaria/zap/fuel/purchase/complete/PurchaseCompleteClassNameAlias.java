package com.alsaria.zap.fuel.purchase.complete;

/**
 * Holds the same string as PurchaseCompleteClassNameHolder, so change both together.
 */
public final class PurchaseCompleteClassNameAlias {
  // Fully qualified name of the view model, used as its binding key.
  public static String className = "com.alsaria.zap.fuel.purchase.complete.D";
}
