/*
 * Stores EvChargingDetailsViewModel's fully qualified class name as a public static string.
 */
package com.alsaria.zap.ev.session.details;

public final class EvChargingDetailsViewModelNameHolder {
  public static String className = "com.alsaria.zap.ev.session.details.EvChargingDetailsViewModel";
}
