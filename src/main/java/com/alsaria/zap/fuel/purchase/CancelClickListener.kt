/*
 * Debounced click handler that closes the fuel purchase screen through the fragment's
 * dismissFromAdvertising, whichever view was clicked.
 */
package com.alsaria.zap.fuel.purchase

import android.view.View
import app.ui.DebouncedClickListener

class CancelClickListener(
    debounce: Long,
    private val fragment: FuelPurchaseFragment,
) : DebouncedClickListener(debounce) {

    override fun onDebouncedClick(v: View) {
        fragment.dismissFromAdvertising()
    }
}
