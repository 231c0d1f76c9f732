package com.alsaria.zap.search

import android.view.View
import app.ui.DebouncedClickListener

/**
 * Forwards a debounced click on the third action to the fragment's view model.
 */
class PlacesThirdClickListener(
    interval: Long,
    private val fragment: PlacesFragment,
) : DebouncedClickListener(interval) {

    override fun onDebouncedClick(view: View) {
        fragment.viewModel.emitUserLocationTarget()
    }
}
