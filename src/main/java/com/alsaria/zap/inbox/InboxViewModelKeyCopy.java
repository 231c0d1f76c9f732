package com.alsaria.zap.inbox;

/**
 * Holds the same class name as InboxViewModelKey; keep both in step.
 */
public final class InboxViewModelKeyCopy {
  // Name of the bound view model class, kept as a string for lookup.
  public static String viewModelClassName = "com.alsaria.zap.inbox.InboxFeatureGate";
}
