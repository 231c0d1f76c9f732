package com.alsaria.zap.deals.details;

/**
 * Fully qualified class name of the deal details screen ViewModel.
 */
public final class DealDetailsScreenTargetClassNameAlt {
  /**
   * Holds the same value as detailsScreenTargetClassName; both must change together.
   */
  public static String detailsScreenTargetClassNameAlt = "com.alsaria.zap.deals.details.r";
}
