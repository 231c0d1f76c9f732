package com.alsaria.zap.fuel.purchase.select.fuelamount;

/**
 * Holds the same string as FuelAmountSecondaryClassNameAlias, so change both together.
 */
public final class FuelAmountSecondaryClassNameHolder {
  // Fully qualified name of the view model, used as its binding key.
  public static String className = "com.alsaria.zap.fuel.purchase.select.fuelamount.CustomFuelAmountInputViewModel";
}
