package com.alsaria.zap.search

import android.view.View
import app.ui.DebouncedClickListener

/**
 * Forwards a debounced click on the focus-user-location button to the fragment's view model.
 */
class FocusUserLocationClickListener(
    interval: Long,
    private val fragment: PlacesFragment,
) : DebouncedClickListener(interval) {

    override fun onDebouncedClick(view: View) {
        fragment.viewModel.emitUserLocationTarget()
    }
}
