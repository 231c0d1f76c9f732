package com.alsaria.zap.deals.details.mixedPriceDeal;

/**
 * Fully qualified class name of the mixed price deal ViewModel.
 */
public final class MixedPriceDealTargetClassName {
  /**
   * Must stay equal to the real name of class f in this package.
   */
  public static String mixedPriceDealTargetClassName = "com.alsaria.zap.deals.details.mixedPriceDeal.f";
}
