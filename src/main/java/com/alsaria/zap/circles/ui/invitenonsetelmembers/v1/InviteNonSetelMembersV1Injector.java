/*
 * Declares the inject method that InviteNonSetelMembersV1FragmentBase calls after casting its
 * component to this type.
 */
package com.alsaria.zap.circles.ui.invitenonsetelmembers.v1;

public interface InviteNonSetelMembersV1Injector {
  void inject(CirclesInviteNonSetelMembersV1Fragment fragment);
}
