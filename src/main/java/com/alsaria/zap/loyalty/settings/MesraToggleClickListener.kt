/*
 * Each debounced click passes the toggle's checked state to setCardDisabled, so a checked toggle
 * asks for the card to be disabled.
 */
package com.alsaria.zap.loyalty.settings

import android.view.View
import app.ui.binding.DetailBinding
import app.ui.DebouncedClickListener

class MesraToggleClickListener(
    interval: Long,
    private val fragment: MesraSettingsFragment,
    private val detail: DetailBinding
) : DebouncedClickListener(interval) {
    override fun onDebouncedClick(v: View) {
        fragment.viewModel.setCardDisabled(detail.toggle.isChecked)
    }
}
