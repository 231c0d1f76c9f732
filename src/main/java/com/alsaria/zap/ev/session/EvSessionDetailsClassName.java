/*
 * Holds EvChargingSessionViewModel2's fully qualified class name in a mutable static field.
 */
package com.alsaria.zap.ev.session;

public final class EvSessionDetailsClassName {
   public static String viewModelClassName = "com.alsaria.zap.ev.session.EvChargingSessionViewModel2";
}
