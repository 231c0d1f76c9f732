package com.alsaria.zap.search

import android.view.View
import app.ui.DebouncedClickListener

/**
 * Forwards a debounced click on the view list button, which toggles between map and list, to the fragment's view model.
 */
class ViewListButtonClickListener(
    interval: Long,
    private val fragment: PlacesFragment,
) : DebouncedClickListener(interval) {

    override fun onDebouncedClick(view: View) {
        fragment.viewModel.toggleViewMode()
    }
}
