/*
 * Forwards run to the fragment's observeLiveValidationBubbleContent and suspends for as long as
 * that call does.
 */
package com.ixsafen.android.sdk.capture.ui.camera.document

internal class ObserveLiveValidationBubbleContent(private val fragment: DocumentCaptureFragment) {

    suspend fun run() = fragment.observeLiveValidationBubbleContent()
}
