package com.alsaria.zap.circles.ui.addmembers

import com.alsaria.zap.utils.updateMatching

/**
 * Resets the member status of every item whose phone number equals the given one; other items pass
 * unchanged.
 */
class MemberListUpdater(
    private val phoneNumber: String,
) : (List<AddMemberItem>) -> List<AddMemberItem> by { list ->
    list.updateMatching(
        { it.phoneNumber == phoneNumber },
        MemberStatusReset,
    )
}
