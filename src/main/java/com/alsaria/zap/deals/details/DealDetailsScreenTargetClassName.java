package com.alsaria.zap.deals.details;

/**
 * Fully qualified class name of the deal details screen ViewModel.
 */
public final class DealDetailsScreenTargetClassName {
  /**
   * Must stay equal to the real name of class r in this package.
   */
  public static String detailsScreenTargetClassName = "com.alsaria.zap.deals.details.r";
}
