package com.alsaria.zap.deals.details;

/**
 * Fully qualified class name of the deal details ViewModel.
 */
public final class DealDetailsTargetClassName {
  /**
   * Must stay equal to the real name of DealDetailsViewModel.
   */
  public static String detailsTargetClassName = "com.alsaria.zap.deals.details.DealDetailsViewModel";
}
