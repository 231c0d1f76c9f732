package com.alsaria.zap.circles.ui.removemembers

import com.alsaria.zap.domain.entity.circles.CirclesMember

/**
 * Every member starts unselected and toggleable; a missing phone becomes an empty string.
 */
fun CirclesMember.toViewState(): CircleMemberViewState {
    return CircleMemberViewState(
        contactId = contactId,
        name = name,
        phoneNumber = phone ?: "",
        status = MemberStatus.RestoredStatus,
        canToggle = true
    )
}
