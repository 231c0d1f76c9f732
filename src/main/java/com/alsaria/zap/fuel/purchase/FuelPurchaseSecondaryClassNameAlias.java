package com.alsaria.zap.fuel.purchase;

/**
 * Holds the same string as FuelPurchaseSecondaryClassNameHolder, so change both together.
 */
public final class FuelPurchaseSecondaryClassNameAlias {
  // Fully qualified name of the view model, used as its binding key.
  public static String className = "com.alsaria.zap.fuel.purchase.ShopInCarViewModel";
}
