/*
 * Second public static copy of ConnectorSelectViewModel's fully qualified class name.
 */
package com.alsaria.zap.ev.session.select;

public final class ChargerSelectBindingNameRef {
  public static String className = "com.alsaria.zap.ev.session.select.ConnectorSelectViewModel";
}
