package com.alsaria.zap.fuel.purchase.select

import com.alsaria.zap.fuel.purchase.select.PumpSelectViewModel.PumpSelectEvent
import kotlinx.coroutines.delay

/**
 * Redemption states share one handler, and other events are ignored.
 */
internal suspend fun PumpSelectFragment.handleUiEvent(event: PumpSelectViewModel.PumpSelectEvent) {
    when (event) {
        is PumpSelectEvent.Redeemable -> onActivateCardRequested()

        PumpSelectEvent.Frozen,
        PumpSelectEvent.TemporarilyFrozen,
        PumpSelectEvent.CapReached,
        is PumpSelectEvent.CapExceeded,
        ->
                onRedemptionStatusChanged(event)

        else -> {}
    }

    // Pause before handling the next event
    delay(800)
}
