/*
 * Forwards run to the fragment's observeVideoRecordingState and suspends for as long as that call
 * does.
 */
package com.ixsafen.android.sdk.capture.ui.camera.document

internal class ObserveVideoRecordingState(private val fragment: DocumentCaptureFragment) {

    suspend fun run() = fragment.observeVideoRecordingState()
}
