package com.alsaria.zap.circles.ui.mycircle

import java.math.BigDecimal
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits [amount] only once the screen is neither in its initial nor in its loading state.
 */
internal suspend fun FlowCollector<BigDecimal>.collectAmountChanges(
    amount: BigDecimal,
    status: MyCircleViewState,
) {
    // Every other state passes, so the same amount can be emitted repeatedly.
    if (status != MyCircleViewState.Initial && status != MyCircleViewState.Loading) {
        emit(amount)
    }
}
