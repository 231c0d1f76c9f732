/*
 * Handles debounced close clicks by calling the fragment's dismissFromAdvertising, with the same
 * behavior as the cancel and dismiss listeners.
 */
package com.alsaria.zap.fuel.purchase

import android.view.View
import app.ui.DebouncedClickListener

class CloseClickListener(
    debounce: Long,
    private val fragment: FuelPurchaseFragment,
) : DebouncedClickListener(debounce) {

    override fun onDebouncedClick(v: View) {
        fragment.dismissFromAdvertising()
    }
}
