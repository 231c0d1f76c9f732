/*
 * Hands view model creation back to the fragment, so the fragment decides which instance is built.
 */
package com.ixsafen.android.sdk.capture.ui.camera.liveness.capture

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Creates the [LivenessCaptureViewModel] through the fragment's view model provider.
 */
internal class LivenessCaptureViewModelFactory(private val fragment: LivenessCaptureFragment) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is ignored, so a mismatched requested type only fails where the caller uses
        // the result.
        return fragment.viewModelProvider.get() as T
    }
}
