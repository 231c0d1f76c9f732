package com.alsaria.zap.guestmode.home;

/**
 * Holds the same class name as GuestHomeViewModelKey; keep both in step.
 */
public final class GuestHomeViewModelKeyCopy {
  // Name of the bound view model class, kept as a string for lookup.
  public static String viewModelClassName = "com.alsaria.zap.guestmode.home.GuestHomeViewModel";
}
