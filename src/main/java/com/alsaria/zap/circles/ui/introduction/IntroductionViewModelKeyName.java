/*
 * Holds a fully-qualified ViewModel class name in a public static string that is not final.
 */
package com.alsaria.zap.circles.ui.introduction;

public final class IntroductionViewModelKeyName {
  public static String viewModelClassName = "com.alsaria.zap.circles.ui.introduction.e";
}
