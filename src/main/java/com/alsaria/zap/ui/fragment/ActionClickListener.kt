package com.alsaria.zap.ui.fragment

import android.view.View
import app.ui.DebouncedClickListener

/**
 * Click listener that executes the provided action
 */
internal class ActionClickListener(delayTimeMs: Long, private val action: () -> Unit) :
    DebouncedClickListener(delayTimeMs) {
    override fun onDebouncedClick(view: View) {
        action()
    }
}
