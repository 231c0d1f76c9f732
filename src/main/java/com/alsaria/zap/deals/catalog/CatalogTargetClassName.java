package com.alsaria.zap.deals.catalog;

/**
 * Fully qualified class name of the catalog ViewModel.
 */
public final class CatalogTargetClassName {
  /**
   * Must stay equal to the real name of CatalogDealsViewModel.
   */
  public static String catalogTargetClassName = "com.alsaria.zap.deals.catalog.CatalogDealsViewModel";
}
