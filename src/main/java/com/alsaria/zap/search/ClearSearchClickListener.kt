/*
 * Handles a debounced click by emptying the search field.
 */
package com.alsaria.zap.search

import android.view.View
import android.widget.SearchView
import app.ui.DebouncedClickListener

class ClearSearchClickListener(
    interval: Long,
    private val searchView: SearchView,
) : DebouncedClickListener(interval) {

    override fun onDebouncedClick(view: View) {
        // Passing false changes the text without submitting the query.
        searchView.setQuery("", false)
    }
}
