/*
 * Debounced click handler that asks the fragment to show the payment method selection.
 */
package com.alsaria.zap.ewallet

import android.view.View
import app.ui.DebouncedClickListener

class RefreshClickListener(
    delay: Long,
    private val fragment: PayWithQRAmountInputFragment,
) : DebouncedClickListener(delay) {
    override fun onDebouncedClick(view: View) {
        fragment.showSelectPaymentMethod()
    }
}
