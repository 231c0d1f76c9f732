/*
 * Gives the members screen four states: empty, members with a monthly limit, idle, or blocked.
 */
package com.alsaria.zap.circles.ui.mycircle

import java.math.BigDecimal

sealed class MembersUiState {
    data object Empty : MembersUiState()

    data class HasMembers(val members: List<CirclesMemberViewState>, val monthlyLimit: BigDecimal) :
        MembersUiState()

    data object Idle : MembersUiState()

    data object Blocked : MembersUiState()
}
