/*
 * Adapts an optional callback into a debounced click listener; the callback is given null rather
 * than the clicked view.
 */
package com.alsaria.zap.deals.main

import android.view.View
import app.ui.DebouncedClickListener

class FunctionClickListener(
    interval: Long,
    private val onClick: ((View?) -> Unit)?
) : DebouncedClickListener(interval) {
    override fun onDebouncedClick(view: View) {
        onClick?.invoke(null)
    }
}
