package com.alsaria.zap.topup.details.revamp;

/**
 * Holds the same class name string as RevampTagKeys.
 */
public final class RevampTagKeysCopy {
  /** Fully qualified name of the view model class. */
  public static String className = "com.alsaria.zap.topup.details.revamp.c";
}
