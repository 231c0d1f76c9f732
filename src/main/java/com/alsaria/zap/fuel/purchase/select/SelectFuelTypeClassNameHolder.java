package com.alsaria.zap.fuel.purchase.select;

/**
 * Holds the same string as SelectFuelTypeClassNameAlias, so a rename must update both.
 */
public final class SelectFuelTypeClassNameHolder {
  // Fully qualified name of the view model, used as its binding key.
  public static String className = "com.alsaria.zap.fuel.purchase.select.FuelTypeSelectViewModel";
}
