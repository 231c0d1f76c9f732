package com.alsaria.zap.circles.ui.mycircle;

/** Fully qualified class name of the ViewModel bound in this package. */
public final class MyCircleViewModelNameConstants {

  /**
   * Holds the class name as a string; it must stay equal to the mirror.
   */
  public static String viewModelClassName =
      "com.alsaria.zap.circles.ui.mycircle.Z";
}
