/*
 * Builds view models by delegating to the fragment's viewModelProvider rather than constructing
 * them from the requested class.
 */
package com.ixsafen.android.sdk.capture.ui.camera.document

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** A [ViewModelProvider.Factory] that provides the [ViewModel] for a [DocumentCaptureFragment].
 */
internal class DocumentCaptureViewModelFactory(
    private val fragment: DocumentCaptureFragment
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is ignored and the cast to T is unchecked, so a type mismatch only surfaces
        // where the caller uses the result.
        return fragment.viewModelProvider.get() as T
    }
}
