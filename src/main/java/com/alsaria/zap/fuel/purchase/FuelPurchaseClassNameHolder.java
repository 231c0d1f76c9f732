package com.alsaria.zap.fuel.purchase;

/**
 * Holds the same string as FuelPurchaseClassNameAlias, so a rename must update both.
 */
public final class FuelPurchaseClassNameHolder {
  // Fully qualified name of the view model, used as its binding key.
  public static String className = "com.alsaria.zap.fuel.purchase.FuelPurchaseViewModel";
}
