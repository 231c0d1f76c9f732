package com.alsaria.zap.circles.ui.addmembers

import com.alsaria.zap.utils.mapWhere

/**
 * Unselects every item whose contact id equals the given one; other items pass unchanged.
 */
class MemberListUpdater(
    private val phoneNumber: String,
) : (List<PhoneContactViewState>) -> List<PhoneContactViewState> by { list ->
    list.mapWhere(
        { it.id == phoneNumber },
        MemberStatusReset,
    )
}
