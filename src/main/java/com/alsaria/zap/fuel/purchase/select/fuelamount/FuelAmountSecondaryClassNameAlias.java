package com.alsaria.zap.fuel.purchase.select.fuelamount;

/**
 * Holds the same string as FuelAmountSecondaryClassNameHolder, so change both together.
 */
public final class FuelAmountSecondaryClassNameAlias {
  // Fully qualified name of the view model, used as its binding key.
  public static String className = "com.alsaria.zap.fuel.purchase.select.fuelamount.CustomFuelAmountInputViewModel";
}
