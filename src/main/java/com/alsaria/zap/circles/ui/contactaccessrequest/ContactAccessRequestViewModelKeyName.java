/*
 * Holds a fully-qualified ViewModel class name in a public static string that is not final.
 */
package com.alsaria.zap.circles.ui.contactaccessrequest;

public final class ContactAccessRequestViewModelKeyName {
  public static String viewModelClassName = "com.alsaria.zap.circles.ui.contactaccessrequest.g";
}
