/*
 * Repeats the same class name string as MyCircleStateNameConstants.
 */
package com.alsaria.zap.circles.ui.mycircle;

public final class MyCircleStateNameMirror {

  public static String viewModelClassName = "com.alsaria.zap.circles.ui.mycircle.g";
}
