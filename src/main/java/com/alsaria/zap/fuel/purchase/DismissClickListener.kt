/*
 * Debounced click handler that dismisses the purchase screen through the fragment, whichever view
 * fired the click.
 */
package com.alsaria.zap.fuel.purchase

import android.view.View
import app.ui.DebouncedClickListener

class DismissClickListener(
    debounce: Long,
    private val fragment: FuelPurchaseFragment,
) : DebouncedClickListener(debounce) {

    override fun onDebouncedClick(v: View) {
        fragment.dismissFromAdvertising()
    }
}
