/*
 * Forwards run to the fragment's observeLiveValidationBubbleVisibility and suspends for as long as
 * that call does.
 */
package com.ixsafen.android.sdk.capture.ui.camera.document

internal class ObserveLiveValidationBubbleVisibility(private val fragment: DocumentCaptureFragment) {

    suspend fun run() = fragment.observeLiveValidationBubbleVisibility()
}
