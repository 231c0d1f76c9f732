/*
 * Debounced click handler that asks the view model to refresh with isReset set to true.
 */
package com.alsaria.zap.payments.topup

import android.view.View
import app.ui.DebouncedClickListener

class ResetClickListener(
    interval: Long,
    private val fragment: TopupSelectAmountFragment,
) : DebouncedClickListener(interval) {

    override fun onDebouncedClick(view: View) {
        fragment.viewModel.refresh(isReset = true)
    }
}
