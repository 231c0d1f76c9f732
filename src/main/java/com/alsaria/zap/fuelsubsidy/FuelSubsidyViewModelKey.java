package com.alsaria.zap.fuelsubsidy;

/**
 * Holds the bound view model class name as a string for lookup.
 */
public final class FuelSubsidyViewModelKey {
  // Name of the bound view model class, kept as a string for lookup.
  public static String viewModelClassName = "com.alsaria.zap.fuelsubsidy.FuelSubsidyPaymentBreakdownViewModel";
}
