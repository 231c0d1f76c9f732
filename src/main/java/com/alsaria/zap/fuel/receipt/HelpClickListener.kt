/*
 * Handles a debounced tap by opening the support chat through the receipt details fragment.
 */
package com.alsaria.zap.fuel.receipt

import android.view.View
import app.ui.DebouncedClickListener

class HelpClickListener(interval: Long, private val fragment: FuelReceiptDetailsFragment) : DebouncedClickListener(interval) {

    override fun onDebouncedClick(v: View) {
        fragment.openSupportChat()
    }
}
