package com.alsaria.zap.deals.details.mixedPriceDeal;

/**
 * Fully qualified class name of the second mixed price deal ViewModel.
 */
public final class MixedPriceDealSecondTargetClassNameAlt {
  /**
   * Holds the same value as mixedPriceDealSecondTargetClassName; both must change together.
   */
  public static String mixedPriceDealSecondTargetClassNameAlt = "com.alsaria.zap.deals.details.mixedPriceDeal.CustomPointsInputViewModel";
}
