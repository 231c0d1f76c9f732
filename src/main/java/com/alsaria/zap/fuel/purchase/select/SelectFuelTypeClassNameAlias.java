package com.alsaria.zap.fuel.purchase.select;

/**
 * Holds the same string as SelectFuelTypeClassNameHolder, so a rename must update both.
 */
public final class SelectFuelTypeClassNameAlias {
  // Fully qualified name of the view model, used as its binding key.
  public static String className = "com.alsaria.zap.fuel.purchase.select.FuelTypeSelectViewModel";
}
