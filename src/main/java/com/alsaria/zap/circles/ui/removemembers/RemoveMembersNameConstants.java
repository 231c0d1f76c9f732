package com.alsaria.zap.circles.ui.removemembers;

/** Fully qualified class name of the ViewModel bound in this package. */
public final class RemoveMembersNameConstants {

  /**
   * Class name string; it must equal RemoveMembersNameMirror's value.
   */
  public static String viewModelClassName = "com.alsaria.zap.circles.ui.removemembers.t";
}
