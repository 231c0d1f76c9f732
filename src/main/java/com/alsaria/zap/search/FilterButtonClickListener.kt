package com.alsaria.zap.search

import android.view.View
import app.ui.DebouncedClickListener

/**
 * Forwards a debounced click on the filter button to the fragment's view model.
 */
class FilterButtonClickListener(
    interval: Long,
    private val fragment: PlacesFragment,
) : DebouncedClickListener(interval) {

    override fun onDebouncedClick(view: View) {
        fragment.viewModel.emitSelectedPlaceName()
    }
}
