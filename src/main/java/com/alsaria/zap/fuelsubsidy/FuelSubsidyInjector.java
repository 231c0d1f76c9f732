/*
 * Component interface whose single method field-injects a
 * FuelSubsidyPaymentBreakdownBottomSheetFragment.
 */
package com.alsaria.zap.fuelsubsidy;

public interface FuelSubsidyInjector {
  void inject(FuelSubsidyPaymentBreakdownBottomSheetFragment fuelSubsidyPaymentBreakdownBottomSheetFragment);
}
