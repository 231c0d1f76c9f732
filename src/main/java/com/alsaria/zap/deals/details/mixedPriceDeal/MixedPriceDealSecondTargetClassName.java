package com.alsaria.zap.deals.details.mixedPriceDeal;

/**
 * Fully qualified class name of the second mixed price deal ViewModel.
 */
public final class MixedPriceDealSecondTargetClassName {
  /**
   * Must stay equal to the real name of CustomPointsInputViewModel.
   */
  public static String mixedPriceDealSecondTargetClassName = "com.alsaria.zap.deals.details.mixedPriceDeal.CustomPointsInputViewModel";
}
