package com.alsaria.zap.fuel.fulltanklimit;

/**
 * Holds the same string as FullTankLimitClassNameAlias, so change both together.
 */
public final class FullTankLimitClassNameHolder {
  // Fully qualified name of the view model, used as its binding key.
  public static String className = "com.alsaria.zap.fuel.fulltanklimit.f";
}
