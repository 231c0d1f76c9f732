/*
 * Runs the document video recording timeline. It waits for a valid recording, may turn the torch
 * on partway through, and then stops recording once the video length has passed.
 */
package com.ixsafen.android.sdk.capture.ui.camera.document

import com.ixsafen.android.sdk.capture.internal.util.logging.Timber
import com.ixsafen.android.sdk.capture.utils.delayUntil
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.delay

internal suspend fun startDocumentVideoRecordingTimer(
    recordingTimeoutMs: Long,
    torchTurnOnTimeMs: Long,
    videoLengthMs: Long,
    model: DocumentCaptureViewModel,
    hasValidRecording: (() -> Boolean)
) {
    try {
        try {
            delayUntil(recordingTimeoutMs) { hasValidRecording.invoke() }
            // The torch is used only when its time falls strictly inside the video. For example,
            // 1000 of 3000 ms waits 1000 ms, turns the torch on, then waits 2000 ms. Zero or later
            // values skip the torch.
            if (torchTurnOnTimeMs in 1..<videoLengthMs) {
                delay(torchTurnOnTimeMs)
                model._shouldEnableTorch.value = true
                delay(videoLengthMs - torchTurnOnTimeMs)
            } else {
                delay(videoLengthMs)
            }
        } catch (error: TimeoutCancellationException) {
            // A timeout is reported to the model as a video-taking error rather than rethrown.
            model.onErrorVideoTaking()
            Timber.e(error, "startDocumentVideoRecordingTimer failed")
        }
    } finally {
        // Recording stops on every exit path, including timeout and cancellation.
        model.stopDocumentRecording()
    }
}
