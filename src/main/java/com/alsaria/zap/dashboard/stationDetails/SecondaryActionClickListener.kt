/*
 * Debounced click handler that sends a back press through the host activity's dispatcher, so
 * registered OnBackPressedCallbacks run before the default back behaviour.
 */
package com.alsaria.zap.dashboard.stationDetails

import android.view.View
import app.ui.DebouncedClickListener

class SecondaryActionClickListener(
    interval: Long,
    private val fragment: StationDetailsFragment,
) : DebouncedClickListener(interval) {
    override fun onDebouncedClick(view: View) {
        fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
    }
}
