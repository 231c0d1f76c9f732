package com.alsaria.zap.fuel.purchase.select.fuelamount;

/**
 * Holds the same string as FuelAmountClassNameAlias, so a rename must update both.
 */
public final class FuelAmountClassNameHolder {
  // Fully qualified name of the view model, used as its binding key.
  public static String className = "com.alsaria.zap.fuel.purchase.select.fuelamount.FuelAmountViewModel";
}
