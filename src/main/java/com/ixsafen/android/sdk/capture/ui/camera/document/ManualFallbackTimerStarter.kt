/*
 * Wraps the start of the model's manual fallback timer as a no-argument function value.
 */
package com.ixsafen.android.sdk.capture.ui.camera.document

internal class ManualFallbackTimerStarter(private val model: DocumentCaptureViewModel) :
    () -> Unit {
    override fun invoke() {
        model.startManualFallbackTimer()
    }
}
