/*
 * Repeats EvChargingSessionClassName's value in another non-final static string field.
 */
package com.alsaria.zap.ev.session;

public final class EvChargingSessionClassNameHolder {
   public static String viewModelClassName = "com.alsaria.zap.ev.session.EvChargingSessionViewModel";
}
