package com.alsaria.zap.topup.details;

/**
 * Holds the same class name string as DetailsTagKeys.
 */
public final class DetailsTagKeysCopy {
  /** Fully qualified name of the view model class. */
  public static String className = "com.alsaria.zap.topup.details.a";
}
