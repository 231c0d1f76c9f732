/*
 * Holds a fully-qualified ViewModel class name in a public static string that is not final.
 */
package com.alsaria.zap.circles.ui.invitenonsetelmembers.v1;

public final class InviteNonSetelMembersV1ViewModelKey {
  public static String viewModelClassName = "com.alsaria.zap.circles.ui.invitenonsetelmembers.v1.d";
}
