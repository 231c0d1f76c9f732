/*
 * Debounced click handler that opens the help link supplied at construction through the fragment's
 * openHelpLinkFromStatus.
 */
package com.alsaria.zap.fuel.purchase

import android.view.View
import app.ui.DebouncedClickListener

class TextClickListener(
    debounce: Long,
    private val fragment: FuelPurchaseFragment,
    private val link: String,
) : DebouncedClickListener(debounce) {

    override fun onDebouncedClick(v: View) {
        fragment.openHelpLinkFromStatus(link)
    }
}
