/*
 * Forwards run to the fragment's observeAccessibilityCaptureResult and suspends for as long as
 * that call does.
 */
package com.ixsafen.android.sdk.capture.ui.camera.document

internal class ObserveAccessibilityCaptureResult(private val fragment: DocumentCaptureFragment) {

    suspend fun run() = fragment.observeAccessibilityCaptureResult()
}
