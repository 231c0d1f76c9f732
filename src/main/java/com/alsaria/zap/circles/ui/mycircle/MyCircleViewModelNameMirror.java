/*
 * Duplicates the class name string held by MyCircleViewModelNameConstants.
 */
package com.alsaria.zap.circles.ui.mycircle;

public final class MyCircleViewModelNameMirror {

  public static String viewModelClassName = "com.alsaria.zap.circles.ui.mycircle.Z";
}
