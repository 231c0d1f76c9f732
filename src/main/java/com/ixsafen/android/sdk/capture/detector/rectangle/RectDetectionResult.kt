package com.ixsafen.android.sdk.capture.detector.rectangle

/**
 * What the document rectangle detector found in a camera frame.
 */
sealed class RectDetectionResult {
    /** No document edges in the frame. */
    object NoRectDetected : RectDetectionResult()
}
