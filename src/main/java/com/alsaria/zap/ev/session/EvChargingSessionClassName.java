/*
 * Stores EvChargingSessionViewModel's fully qualified class name in a reassignable static field.
 */
package com.alsaria.zap.ev.session;

public final class EvChargingSessionClassName {
   public static String viewModelClassName = "com.alsaria.zap.ev.session.EvChargingSessionViewModel";
}
