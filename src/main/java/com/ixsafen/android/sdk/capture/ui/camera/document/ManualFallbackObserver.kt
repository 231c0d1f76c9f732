/*
 * Calls the fragment's onManualFallbackDelayFinished each time manualFallbackDelayFinished emits,
 * ignoring the emitted value.
 */
package com.ixsafen.android.sdk.capture.ui.camera.document

internal class ManualFallbackObserver(
    private val fragment: DocumentCaptureFragment
) {

    /**
     * Keeps collecting until the flow completes or the coroutine is cancelled.
     */
    suspend fun run() {
        with(fragment) {
            viewModel
                .manualFallbackDelayFinished
                .collect {
                    fragment.onManualFallbackDelayFinished()
                }
        }
    }
}
