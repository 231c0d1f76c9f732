/*
 * Runs the supplied callback on a click through the shared debounce base, with an 800 ms default
 * interval.
 */
package com.alsaria.zap.ui.view

import android.view.View
import app.ui.DebouncedClickListener

internal class MesraPointsClickListener(
    private val onClick: () -> Unit,
    interval: Long = 800
) : DebouncedClickListener(interval) {

    override fun onDebouncedClick(view: View) {
        onClick()
    }
}
