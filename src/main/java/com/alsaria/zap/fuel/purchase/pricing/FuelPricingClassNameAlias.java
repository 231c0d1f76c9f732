package com.alsaria.zap.fuel.purchase.pricing;

/**
 * Holds the same string as FuelPricingClassNameHolder, so a rename must update both.
 */
public final class FuelPricingClassNameAlias {
  // Fully qualified name of the view model, used as its binding key.
  public static String className = "com.alsaria.zap.fuel.purchase.pricing.e";
}
