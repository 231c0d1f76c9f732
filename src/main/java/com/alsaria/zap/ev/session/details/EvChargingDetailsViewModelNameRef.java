/*
 * Second public static copy of EvChargingDetailsViewModel's fully qualified class name.
 */
package com.alsaria.zap.ev.session.details;

public final class EvChargingDetailsViewModelNameRef {
  public static String className = "com.alsaria.zap.ev.session.details.EvChargingDetailsViewModel";
}
