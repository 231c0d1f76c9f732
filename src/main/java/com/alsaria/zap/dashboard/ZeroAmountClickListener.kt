package com.alsaria.zap.dashboard

import android.view.View
import java.math.BigDecimal
import app.ui.DebouncedClickListener

/**
 * Debounced click handler that calls showTopupDialog with a zero amount.
 */
class ZeroAmountClickListener(
    interval: Long,
    private val fragment: DiscoveryFragment,
) : DebouncedClickListener(interval) {
    override fun onDebouncedClick(view: View) {
        // The amount is always zero, and the clicked view is not read.
        fragment.mainActivity.showTopupDialog(BigDecimal.ZERO)
    }
}
