/*
 * Sealed set of three singleton outcomes: Done, Skip and AllMembersCreated.
 */
package com.alsaria.zap.circles.ui.invitenonsetelmembers

sealed class InviteState {
    data object Done : InviteState()

    data object Skip : InviteState()

    data object AllMembersCreated : InviteState()
}
