/*
 * Adapts a Kotlin lambda to DebouncedClickListener, forwarding each onDebouncedClick view to it.
 */
package com.alsaria.zap.ui.view

import android.view.View
import app.ui.DebouncedClickListener

class ClickDebounceListener(delay: Long, private val clickListener: (View) -> Unit) : DebouncedClickListener(delay) {
    override fun onDebouncedClick(view: View) {
        clickListener(view)
    }
}
