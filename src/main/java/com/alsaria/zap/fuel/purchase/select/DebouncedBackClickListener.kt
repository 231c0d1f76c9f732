package com.alsaria.zap.fuel.purchase.select

import android.view.View
import app.ui.DebouncedClickListener

/**
 * @property fragment Fragment listening to the click.
 */
internal class DebouncedBackClickListener(delay: Long, private val fragment: PumpSelectFragment) :
        DebouncedClickListener(delay) {
    /**
     * Hands the click to the fragment's back handling.
     */
    override fun onDebouncedClick(v: View) {
        fragment.onBackClicked()
    }
}
