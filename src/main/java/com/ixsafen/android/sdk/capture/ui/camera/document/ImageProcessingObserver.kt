/*
 * Calls the fragment's onImageProcessingFinished on every imageProcessingFinished emission and
 * ignores the emitted value.
 */
package com.ixsafen.android.sdk.capture.ui.camera.document

internal class ImageProcessingObserver(
    private val fragment: DocumentCaptureFragment
) {

    /**
     * Keeps collecting until the flow completes or the coroutine is cancelled.
     */
    suspend fun run() {
        with(fragment) {
            viewModel
                .imageProcessingFinished
                .collect {
                    fragment.onImageProcessingFinished()
                }
        }
    }
}
