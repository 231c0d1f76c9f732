package com.alsaria.zap.circles.ui.mycircle

import java.math.BigDecimal
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits [amount] only while the members state is neither idle nor blocked.
 */
internal suspend fun FlowCollector<BigDecimal>.collectAmountChanges(
    amount: BigDecimal,
    status: MembersUiState,
) {
    // Every other state passes, so the same amount can be emitted repeatedly.
    if (status != MembersUiState.Idle && status != MembersUiState.Blocked) {
        emit(amount)
    }
}
