/*
 * Forwards a click, with its View, to a lambda, dropping clicks that fall within the given
 * interval.
 */
package com.alsaria.zap.ui.view

import android.view.View
import app.ui.DebouncedClickListener

internal class MiniButtonClickListener(
    interval: Long,
    private val clickListener: (View) -> Unit,
) : DebouncedClickListener(interval) {

    override fun onDebouncedClick(view: View) {
        clickListener(view)
    }
}
