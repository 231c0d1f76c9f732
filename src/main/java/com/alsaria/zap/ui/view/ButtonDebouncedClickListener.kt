package com.alsaria.zap.ui.view

import android.view.View
import app.ui.DebouncedClickListener

/**
 * Debounced click listener that forwards the click events to [clickListener].
 *
 * @param delayMillis The debounce delay in milliseconds.
 * @param clickListener The listener to be called when the button is clicked.
 */
class ButtonDebouncedClickListener(delayMillis: Long, private val clickListener: (View) -> Unit) :
    DebouncedClickListener(delayMillis) {
    /**
     * Called by the base class only for clicks it lets through the debounce window.
     */
    override fun onDebouncedClick(view: View) {
        clickListener.invoke(view)
    }
}
