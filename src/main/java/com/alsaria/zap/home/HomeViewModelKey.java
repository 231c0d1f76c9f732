package com.alsaria.zap.home;

/**
 * Holds the bound view model class name as a string for lookup.
 */
public final class HomeViewModelKey {
  // Name of the bound view model class, kept as a string for lookup.
  public static String viewModelClassName = "com.alsaria.zap.home.HomeViewModel";
}
