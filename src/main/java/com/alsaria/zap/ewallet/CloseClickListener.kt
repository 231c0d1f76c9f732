/*
 * Debounced click handler that leaves the payment-processing sheet through the fragment's goHome
 * navigation.
 */
package com.alsaria.zap.ewallet

import android.view.View
import app.ui.DebouncedClickListener

class CloseClickListener(
    interval: Long,
    private val fragment: PaymentProcessingDialogFragment,
) : DebouncedClickListener(interval) {
    override fun onDebouncedClick(view: View) {
        fragment.goHome()
    }
}
