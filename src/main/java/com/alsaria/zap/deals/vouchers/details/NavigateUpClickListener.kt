/*
 * Implements the hook of the base click listener built with interval, sending a back action to the
 * fragment's parent flow navigator.
 */
package com.alsaria.zap.deals.vouchers.details

import android.view.View

class NavigateUpClickListener(
    interval: Long,
    private val fragment: VoucherDetailsFragment,
) : app.ui.DebouncedClickListener(interval) {
    override fun onDebouncedClick(view: View) {
        fragment.parentFlowNavigator.handleBack()
    }
}
