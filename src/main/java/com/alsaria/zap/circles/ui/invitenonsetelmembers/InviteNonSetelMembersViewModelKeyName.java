/*
 * Holds a fully-qualified ViewModel class name in a public static string that is not final.
 */
package com.alsaria.zap.circles.ui.invitenonsetelmembers;

public final class InviteNonSetelMembersViewModelKeyName {
  public static String viewModelClassName = "com.alsaria.zap.circles.ui.invitenonsetelmembers.f";
}
