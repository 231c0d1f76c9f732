package com.alsaria.zap.topup.details.revamp;

/**
 * Holds the class name string for the revamp view model key.
 */
public final class RevampTagKeys {
  /** Fully qualified name of the view model class. */
  public static String className = "com.alsaria.zap.topup.details.revamp.c";
}
