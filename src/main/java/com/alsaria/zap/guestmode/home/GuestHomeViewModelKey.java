package com.alsaria.zap.guestmode.home;

/**
 * Holds the bound view model class name as a string for lookup.
 */
public final class GuestHomeViewModelKey {
  // Name of the bound view model class, kept as a string for lookup.
  public static String viewModelClassName = "com.alsaria.zap.guestmode.home.GuestHomeViewModel";
}
