/*
 * Runs the given lambda as a debounced click handler with the given delay.
 */
package com.alsaria.zap.deals.main

import android.view.View
import app.ui.DebouncedClickListener

class DelayedClickListener(delay: Long, private val action: () -> Unit) :
    DebouncedClickListener(delay) {
    override fun onDebouncedClick(view: View) = action()
}
