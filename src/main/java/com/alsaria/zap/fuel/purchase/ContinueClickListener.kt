/*
 * Debounced click handler that records the CTA click, then either cancels the purchase with a
 * dismiss request or only dismisses the screen, as chosen by cancellable.
 */
package com.alsaria.zap.fuel.purchase

import android.view.View
import app.ui.DebouncedClickListener

class ContinueClickListener(
    debounce: Long,
    private val fragment: FuelPurchaseFragment,
    private val cancellable: Boolean,
) : DebouncedClickListener(debounce) {

    override fun onDebouncedClick(v: View) {
        // Tracking runs before the branch, so the click is logged on both paths.
        fragment.viewModel.trackErrorCtaClicked("X")
        if (cancellable) {
            fragment.cancelPurchase(isDismissRequested = true)
        } else {
            fragment.dismissFromAdvertising()
        }
    }
}
