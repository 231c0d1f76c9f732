package com.alsaria.zap.fuel.purchase.select.fuelamount;

/**
 * Holds the same string as FuelAmountClassNameHolder, so a rename must update both.
 */
public final class FuelAmountClassNameAlias {
  // Fully qualified name of the view model, used as its binding key.
  public static String className = "com.alsaria.zap.fuel.purchase.select.fuelamount.FuelAmountViewModel";
}
