package com.alsaria.zap.fuelsubsidy;

/**
 * Holds the same class name as FuelSubsidyViewModelKey; keep both in step.
 */
public final class FuelSubsidyViewModelKeyCopy {
  // Name of the bound view model class, kept as a string for lookup.
  public static String viewModelClassName = "com.alsaria.zap.fuelsubsidy.FuelSubsidyPaymentBreakdownViewModel";
}
