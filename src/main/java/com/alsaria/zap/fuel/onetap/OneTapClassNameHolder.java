package com.alsaria.zap.fuel.onetap;

/**
 * Holds the same string as OneTapClassNameAlias, so a rename must update both.
 */
public final class OneTapClassNameHolder {
  // Fully qualified name of the view model, used as its binding key.
  public static String className = "com.alsaria.zap.fuel.onetap.OneTapFuelViewModel";
}
