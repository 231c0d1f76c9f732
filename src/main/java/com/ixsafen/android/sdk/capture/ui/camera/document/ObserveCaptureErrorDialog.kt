/*
 * Forwards run to the fragment's observeCaptureErrorDialog and suspends for as long as that call
 * does.
 */
package com.ixsafen.android.sdk.capture.ui.camera.document

internal class ObserveCaptureErrorDialog(private val fragment: DocumentCaptureFragment) {

    suspend fun run() = fragment.observeCaptureErrorDialog()
}
