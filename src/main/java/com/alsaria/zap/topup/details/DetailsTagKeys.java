package com.alsaria.zap.topup.details;

/**
 * Holds the class name string for the details view model key.
 */
public final class DetailsTagKeys {
  /** Fully qualified name of the view model class. */
  public static String className = "com.alsaria.zap.topup.details.a";
}
