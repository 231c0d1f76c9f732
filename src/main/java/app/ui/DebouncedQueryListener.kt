/*
 * Debounces SearchView typing: every change cancels the pending job and schedules onNewText after
 * 500 ms, so only text left unchanged that long arrives.
 */
package app.ui

import android.widget.SearchView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DebouncedQueryListener(
    private val scope: CoroutineScope,
    private val onNewText: (String?) -> Unit
) : SearchView.OnQueryTextListener {
    private var searchJob: Job? = null

    /**
     * Returning false leaves submit to SearchView's default handling.
     */
    override fun onQueryTextSubmit(query: String?): Boolean = false

    override fun onQueryTextChange(newText: String?): Boolean {
        searchJob?.cancel()

        searchJob = scope.launch {
            delay(500)
            onNewText(newText)
        }
        return true
    }
}
