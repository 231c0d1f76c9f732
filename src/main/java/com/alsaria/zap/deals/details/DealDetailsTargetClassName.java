package com.alsaria.zap.deals.details;

/**
 * Fully qualified class name of the deal details ViewModel.
 */
public final class DealDetailsTargetClassName {
  /**
   * Must stay equal to the real name of class A in this package.
   */
  public static String detailsTargetClassName = "com.alsaria.zap.deals.details.A";
}
