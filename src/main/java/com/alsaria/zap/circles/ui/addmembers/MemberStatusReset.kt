package com.alsaria.zap.circles.ui.addmembers

/**
 * Returns a copy with member status NONE; all other fields are kept.
 */
object MemberStatusReset : (AddMemberItem) -> AddMemberItem by {
    it.copy(memberStatus = ContactSelectState.MemberStatus.NONE)
}
