/*
 * Forwards each non-null startCapture value from the fragment's view model to the fragment's
 * capture method.
 */
package com.ixsafen.android.sdk.capture.ui.camera.document

import kotlinx.coroutines.flow.filterNotNull

internal class CaptureStartObserver(
    private val fragment: DocumentCaptureFragment
) {

    /**
     * Returns only when the flow completes or collection is cancelled.
     */
    suspend fun run() {
        with(fragment) {
            viewModel
                .startCapture
                .filterNotNull()
                .collect(fragment::capture)
        }
    }
}
