/*
 * Holds the page title and loading state as StateFlows that the fragment updates from WebView
 * callbacks and observes.
 */
package com.alsaria.zap.appwebview

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

internal class AppWebviewViewModel : ViewModel() {

    private val mutableTitle = MutableStateFlow("")
    val title: StateFlow<String> = mutableTitle.asStateFlow()

    private val mutableLoading = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = mutableLoading.asStateFlow()

    /**
     * Set after a deeplink hand-off and cleared by the first unknown-scheme error that closes the
     * page.
     */
    var exitOnError = false

    /**
     * Updates the page [title]
     */
    fun updateTitle(title: String?) {
        mutableTitle.value = title.orEmpty()
    }

    fun updateLoading(shouldShow: Boolean) {
        mutableLoading.value = shouldShow
    }
}
