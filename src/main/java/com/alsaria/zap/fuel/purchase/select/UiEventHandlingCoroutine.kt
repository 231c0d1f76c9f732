/*
 * Routes a loyalty redemption state to the fragment: Enabled asks to activate the card, the four
 * blocking states report a status change, others are ignored, then it waits 800 ms.
 */
package com.alsaria.zap.fuel.purchase.select

import com.alsaria.zap.fuel.purchase.select.PumpSelectViewModel.LoyaltyRedemptionState
import kotlinx.coroutines.delay

internal suspend fun PumpSelectFragment.handleUiEvent(event: LoyaltyRedemptionState) {
    when (event) {
        is LoyaltyRedemptionState.Enabled -> onActivateCardRequested()

        LoyaltyRedemptionState.Frozen,
        LoyaltyRedemptionState.TemporarilyFrozen,
        LoyaltyRedemptionState.TemporarilyDisabled,
        is LoyaltyRedemptionState.MonthlyLimitReached,
        ->
                onRedemptionStatusChanged(event)

        else -> {}
    }

    // Pause before handling the next event
    delay(800)
}
