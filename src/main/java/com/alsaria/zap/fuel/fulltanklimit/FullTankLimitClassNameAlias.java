package com.alsaria.zap.fuel.fulltanklimit;

/**
 * Holds the same string as FullTankLimitClassNameHolder, so change both together.
 */
public final class FullTankLimitClassNameAlias {
  // Fully qualified name of the view model, used as its binding key.
  public static String className = "com.alsaria.zap.fuel.fulltanklimit.f";
}
