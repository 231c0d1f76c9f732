package com.ixsafen.android.sdk.capture.ui.camera.liveness.capture

/**
 * No-op callback used when starting the video recording.
 */
internal object StartVideoRecordingAction : () -> Unit {
    /**
     * Does nothing and returns Unit, so callers can pass it where an action is required.
     */
    override fun invoke() { Unit }
}
