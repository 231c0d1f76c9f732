/*
 * Debounced click handler whose only action is calling toggleOperatingHours on the given
 * StationDetailsFragment.
 */
package com.alsaria.zap.dashboard.stationDetails

import android.view.View
import app.ui.DebouncedClickListener

class FragmentActionClickListener(
    interval: Long,
    private val fragment: StationDetailsFragment,
) : DebouncedClickListener(interval) {
    override fun onDebouncedClick(view: View) {
        fragment.toggleOperatingHours()
    }
}
