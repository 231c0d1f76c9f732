/*
 * Handles a debounced tap by opening the carbon emission mini app from the receipt details
 * fragment.
 */
package com.alsaria.zap.fuel.receipt

import android.view.View
import app.ui.DebouncedClickListener

class SplitPaymentClickListener(interval: Long, private val fragment: FuelReceiptDetailsFragment) : DebouncedClickListener(interval) {

    override fun onDebouncedClick(v: View) {
        fragment.openCarbonEmissionMiniApp()
    }
}
