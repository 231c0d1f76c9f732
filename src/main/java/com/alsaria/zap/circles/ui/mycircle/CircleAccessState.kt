/*
 * Represents circle access as one of two cases: blocked, or active with the member data to show.
 */
package com.alsaria.zap.circles.ui.mycircle

import com.alsaria.zap.domain.entity.circles.CirclesMember
import java.math.BigDecimal

sealed class CircleAccessState {
    data object Blocked : CircleAccessState()

    data class Active(
        val currentUser: CirclesMember,
        val members: List<MemberItemViewState>,
        val monthlyLimit: BigDecimal,
    ) : CircleAccessState()
}
