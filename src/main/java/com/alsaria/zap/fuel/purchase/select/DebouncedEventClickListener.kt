/*
 * Debounced click listener that reports the loyalty redemption state fixed at construction to the
 * fragment, so every click repeats that same event.
 */
package com.alsaria.zap.fuel.purchase.select

import android.view.View
import com.alsaria.zap.fuel.purchase.select.PumpSelectViewModel.LoyaltyRedemptionState
import app.ui.DebouncedClickListener

/**
 * @property fragment Fragment listening to the click.
 */
internal class DebouncedEventClickListener(
        delay: Long,
        private val fragment: PumpSelectFragment,
        private val event: LoyaltyRedemptionState,
) : DebouncedClickListener(delay) {
    override fun onDebouncedClick(v: View) {
        fragment.onRedemptionStatusChanged(event)
    }
}
