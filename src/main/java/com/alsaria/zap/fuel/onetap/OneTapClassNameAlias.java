package com.alsaria.zap.fuel.onetap;

/**
 * Holds the same string as OneTapClassNameHolder, so a rename must update both.
 */
public final class OneTapClassNameAlias {
  // Fully qualified name of the view model, used as its binding key.
  public static String className = "com.alsaria.zap.fuel.onetap.OneTapFuelViewModel";
}
