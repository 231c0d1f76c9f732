/*
 * Stores EvSessionCompleteViewModel's fully qualified name as a public, non-final static string.
 */
package com.alsaria.zap.ev.session.complete;

public final class CompleteViewModelNameHolder {
  public static String className = "com.alsaria.zap.ev.session.complete.EvSessionCompleteViewModel";
}
