/*
 * Debounced click handler that logs the dismiss-fuel analytics event, then cancels the purchase as
 * a dismiss request with withMessage set to false.
 */
package com.alsaria.zap.fuel.purchase

import android.view.View
import app.ui.DebouncedClickListener
import com.alsaria.zap.analytics.events.FuelEvent

class SubmitClickListener(
    debounce: Long,
    private val fragment: FuelPurchaseFragment,
) : DebouncedClickListener(debounce) {

    override fun onDebouncedClick(v: View) {
        fragment.analyticManager.trackEventModel(FuelEvent.DismissFuelClick)
        fragment.cancelPurchase(isDismissRequested = true, withMessage = false)
    }
}
