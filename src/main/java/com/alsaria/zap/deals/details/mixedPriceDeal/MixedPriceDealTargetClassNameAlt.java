package com.alsaria.zap.deals.details.mixedPriceDeal;

/**
 * Fully qualified class name of the mixed price deal ViewModel.
 */
public final class MixedPriceDealTargetClassNameAlt {
  /**
   * Holds the same value as mixedPriceDealTargetClassName; both must change together.
   */
  public static String mixedPriceDealTargetClassNameAlt = "com.alsaria.zap.deals.details.mixedPriceDeal.f";
}
