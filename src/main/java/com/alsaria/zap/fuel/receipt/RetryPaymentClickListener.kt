/*
 * Handles a debounced retry tap by requesting a checkout redirect for the fragment's current
 * order, without logging analytics.
 */
package com.alsaria.zap.fuel.receipt

import android.view.View
import app.ui.DebouncedClickListener

class RetryPaymentClickListener(interval: Long, private val fragment: FuelReceiptDetailsFragment) : DebouncedClickListener(interval) {

    override fun onDebouncedClick(v: View) {
        fragment.viewModel.requestCheckoutRedirect(fragment.orderId)
    }
}
