package com.ixsafen.android.sdk.capture.detector.face

/**
 * What the face detector found in one camera frame of the face video.
 */
class FaceDetectionResult
