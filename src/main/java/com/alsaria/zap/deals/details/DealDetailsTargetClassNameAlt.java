package com.alsaria.zap.deals.details;

/**
 * Fully qualified class name of the deal details ViewModel.
 */
public final class DealDetailsTargetClassNameAlt {
  /**
   * Holds the same value as detailsTargetClassName; both must change together.
   */
  public static String detailsTargetClassNameAlt = "com.alsaria.zap.deals.details.DealDetailsViewModel";
}
