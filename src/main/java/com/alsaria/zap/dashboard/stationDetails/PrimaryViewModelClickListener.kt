/*
 * Debounced click handler that only calls markPrimaryShown on the fragment's viewModel, leaving
 * the resulting state to the view model.
 */
package com.alsaria.zap.dashboard.stationDetails

import android.view.View
import app.ui.DebouncedClickListener

class PrimaryViewModelClickListener(
    interval: Long,
    private val fragment: StationDetailsFragment,
) : DebouncedClickListener(interval) {
    override fun onDebouncedClick(view: View) {
        fragment.viewModel.markPrimaryShown()
    }
}
