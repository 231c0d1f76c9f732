package com.alsaria.zap.inbox;

/**
 * Holds the bound view model class name as a string for lookup.
 */
public final class InboxViewModelKey {
  // Name of the bound view model class, kept as a string for lookup.
  public static String viewModelClassName = "com.alsaria.zap.inbox.InboxFeatureGate";
}
