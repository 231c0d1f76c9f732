package com.alsaria.zap.home;

/**
 * Holds the same class name as HomeViewModelKey; keep both in step.
 */
public final class HomeViewModelKeyCopy {
  // Name of the bound view model class, kept as a string for lookup.
  public static String viewModelClassName = "com.alsaria.zap.home.HomeViewModel";
}
