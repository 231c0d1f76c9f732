/*
 * Declares the inject method that InviteNonSetelMembersFragmentBase calls after casting its
 * component to this type.
 */
package com.alsaria.zap.circles.ui.invitenonsetelmembers;

public interface InviteNonSetelMembersInjector {
  void inject(CirclesInviteNonSetelMembersFragment fragment);
}
