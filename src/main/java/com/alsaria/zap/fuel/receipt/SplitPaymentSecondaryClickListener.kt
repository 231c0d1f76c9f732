/*
 * A second debounced entry point to the carbon emission mini app, making the same fragment call as
 * SplitPaymentClickListener.
 */
package com.alsaria.zap.fuel.receipt

import android.view.View
import app.ui.DebouncedClickListener

class SplitPaymentSecondaryClickListener(interval: Long, private val fragment: FuelReceiptDetailsFragment) : DebouncedClickListener(interval) {

    override fun onDebouncedClick(v: View) {
        fragment.openCarbonEmissionMiniApp()
    }
}
