/*
 * Repeats RemoveMembersNameConstants' class name string in a separate class.
 */
package com.alsaria.zap.circles.ui.removemembers;

public final class RemoveMembersNameMirror {

  public static String viewModelClassName = "com.alsaria.zap.circles.ui.removemembers.t";
}
