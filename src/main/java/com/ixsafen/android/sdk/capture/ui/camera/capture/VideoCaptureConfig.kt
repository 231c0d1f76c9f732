package com.ixsafen.android.sdk.capture.ui.camera.capture

/**
 * Settings of a video capture: free storage below [outOfStorageThreshold] counts as out of
 * storage.
 */
data class VideoCaptureConfig(
    val outOfStorageThreshold: Long
)
