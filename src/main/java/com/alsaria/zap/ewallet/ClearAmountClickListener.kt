/*
 * Debounced click handler that calls focusWithDelay with a zero delay on the amount field in the
 * fragment's binding.
 */
package com.alsaria.zap.ewallet

import android.view.View
import app.ui.DebouncedClickListener
import ui.focusWithDelay

class ClearAmountClickListener(
    delay: Long,
    private val fragment: PayWithQRAmountInputFragment,
) : DebouncedClickListener(delay) {
    override fun onDebouncedClick(view: View) {
        fragment.bindingOf().editAmount.focusWithDelay(0)
    }
}
