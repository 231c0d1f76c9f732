/*
 * Maps a domain circle member to a row state that starts unselected and enabled, blanking a null
 * phone.
 */
package com.alsaria.zap.circles.ui.removemembers

import com.alsaria.zap.domain.entity.circles.CirclesMember

fun CirclesMember.toViewState(): CircleMemberViewState {
    return CircleMemberViewState(
        id = memberId,
        name = fullName,
        phoneNumbers = phone ?: "",
        selectState = SelectState.Unselected,
        enabled = true
    )
}
