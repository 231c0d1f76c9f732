package com.alsaria.zap.dashboard

import android.view.View
import app.ui.DebouncedClickListener

/**
 * Debounced click handler that calls the view model's reload.
 */
class ReloadClickListener(
    interval: Long,
    private val fragment: DiscoveryFragment,
) : DebouncedClickListener(interval) {
    override fun onDebouncedClick(view: View) {
        // The clicked view is ignored; each debounced click triggers one reload.
        fragment.viewModel.reloadDashboard()
    }
}
