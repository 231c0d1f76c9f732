package com.ixrerex.commons.camera

/**
 * Callbacks of a camera manager to the scan that uses it.
 */
interface CameraCallbackInterface {

    fun onCameraAvailable(hasFlash: Boolean)

    fun onPreviewAvailable(cameraSettings: CameraSettings)

    fun onPreviewFrame(frame: Frame)

    /**
     * A captured still frame, or null when the capture failed.
     */
    fun onCaptureFrame(frame: Frame?)

    fun onStopPreview()

    /** The camera could not run as set up, and the scan falls back. */
    fun onCameraFallback()
}
