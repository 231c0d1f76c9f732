/*
 * Holds one fully qualified class name as a public static string.
 */
package com.alsaria.zap.circles.ui.mycircle;

public final class MyCircleStateNameConstants {

  public static String viewModelClassName = "com.alsaria.zap.circles.ui.mycircle.g";
}
