/*
 * Another public static string holding EvSessionCompleteViewModel's fully qualified class name.
 */
package com.alsaria.zap.ev.session.complete;

public final class CompleteViewModelNameRef {
  public static String className = "com.alsaria.zap.ev.session.complete.EvSessionCompleteViewModel";
}
