/*
 * Forwards run to the fragment's observeAccessibilityRectangleDetection and suspends for as long
 * as that call does.
 */
package com.ixsafen.android.sdk.capture.ui.camera.document

internal class ObserveAccessibilityRectangleDetection(private val fragment: DocumentCaptureFragment) {

    suspend fun run() = fragment.observeAccessibilityRectangleDetection()
}
