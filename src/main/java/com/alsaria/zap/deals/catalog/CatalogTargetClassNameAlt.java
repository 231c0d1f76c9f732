package com.alsaria.zap.deals.catalog;

/**
 * Fully qualified class name of the catalog ViewModel.
 */
public final class CatalogTargetClassNameAlt {
  /**
   * Holds the same value as catalogTargetClassName; both must change together.
   */
  public static String catalogTargetClassNameAlt = "com.alsaria.zap.deals.catalog.CatalogDealsViewModel";
}
