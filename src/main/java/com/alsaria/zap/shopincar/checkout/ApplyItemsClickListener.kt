/*
 * Debounced click handler that shows the fragment's deals sheet for its current discount list.
 */
package com.alsaria.zap.shopincar.checkout

import android.view.View
import app.ui.DebouncedClickListener

internal class ApplyItemsClickListener(
    interval: Long,
    private val fragment: ShopInCarCheckoutFragment
) : DebouncedClickListener(interval) {

    override fun onDebouncedClick(v: View) {
        val deals = fragment.discountList
        // An empty discount list opens no sheet, so such clicks do nothing.
        deals.takeIf { it.isNotEmpty() }?.let {
            fragment.showDealsSheet(deals)
        }
    }
}
