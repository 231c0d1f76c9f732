/*
 * Repeats EvSessionDetailsClassName's EvChargingSessionViewModel2 name in a second non-final
 * static field.
 */
package com.alsaria.zap.ev.session;

public final class EvSessionDetailsClassNameHolder {
   public static String viewModelClassName = "com.alsaria.zap.ev.session.EvChargingSessionViewModel2";
}
