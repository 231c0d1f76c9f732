package com.alsaria.zap.miniapp

import android.view.View
import app.ui.DebouncedClickListener

/**
 * Debounced click listener that forwards clicks to [BaseMiniAppFragment.retry].
 */
class ButtonClickListener(
    delayMillis: Long,
    private val fragment: BaseMiniAppFragment
) : DebouncedClickListener(delayMillis) {
    override fun onDebouncedClick(view: View) {
        fragment.retry()
    }
}
