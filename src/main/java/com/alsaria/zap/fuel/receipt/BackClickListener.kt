/*
 * Routes a debounced tap to the host activity's back-press dispatcher, so it behaves like the
 * system back action.
 */
package com.alsaria.zap.fuel.receipt

import android.view.View
import app.ui.DebouncedClickListener

class BackClickListener(interval: Long, private val fragment: FuelReceiptDetailsFragment) : DebouncedClickListener(interval) {

    override fun onDebouncedClick(v: View) {
        fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
    }
}
