/*
 * Routes a debounced click to the host activity's back dispatcher, behaving like the system back
 * press.
 */
package com.alsaria.zap.ewallet

import android.view.View
import app.ui.DebouncedClickListener

class BackClickListener(
    interval: Long,
    private val fragment: PayWithQRTransactionDetailFragment,
) : DebouncedClickListener(interval) {
    override fun onDebouncedClick(view: View) {
        fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
    }
}
