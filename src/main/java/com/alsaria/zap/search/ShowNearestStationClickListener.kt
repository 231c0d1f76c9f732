package com.alsaria.zap.search

import android.view.View
import app.ui.DebouncedClickListener

/**
 * Forwards a debounced click on the show-nearest-station button to the fragment's view model.
 */
class ShowNearestStationClickListener(
    interval: Long,
    private val fragment: PlacesFragment,
) : DebouncedClickListener(interval) {

    override fun onDebouncedClick(view: View) {
        fragment.viewModel.selectNearestPlace()
    }
}
