/*
 * On a debounced click, opens the receipt details screen through the fragment's navigator, passing
 * the view model's receipt as read at that moment.
 */
package com.alsaria.zap.fuel.purchase.complete

import android.view.View
import app.ui.DebouncedClickListener

internal class NavigateClickListener(
    interval: Long,
    private val fragment: FuelCompleteFragment,
) : DebouncedClickListener(interval) {

    override fun onDebouncedClick(view: View) {
        fragment.navigator.showReceiptDetails(
            fragment.viewModel.receipt,
        )
    }
}
