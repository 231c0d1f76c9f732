/*
 * Forwards run to the fragment's observeVideoRecordingInfo and suspends for as long as that call
 * does.
 */
package com.ixsafen.android.sdk.capture.ui.camera.document

internal class ObserveVideoRecordingInfo(private val fragment: DocumentCaptureFragment) {

    suspend fun run() = fragment.observeVideoRecordingInfo()
}
