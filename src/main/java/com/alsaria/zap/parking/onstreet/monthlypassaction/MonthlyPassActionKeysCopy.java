/*
 * Holds the same class-name string as MonthlyPassActionKeys in a public static field that is not
 * final.
 */
package com.alsaria.zap.parking.onstreet.monthlypassaction;

/**
 * Copy of {@link MonthlyPassActionKeys}.
 */
public final class MonthlyPassActionKeysCopy {
  public static String viewModelClassName =
      "com.alsaria.zap.parking.onstreet.monthlypassaction.a";
}
