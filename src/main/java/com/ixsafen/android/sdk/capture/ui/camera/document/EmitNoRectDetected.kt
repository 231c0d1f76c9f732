/*
 * Pushes a NoRectDetected result into the model's accessible-capture rectangle detection flow.
 */
package com.ixsafen.android.sdk.capture.ui.camera.document

import com.ixsafen.android.sdk.capture.detector.rectangle.RectDetectionResult

internal suspend fun emitNoRectDetected(model: DocumentCaptureViewModel) {
    model.accessibleCaptureRectangleDetection.emit(RectDetectionResult.NoRectDetected)
}
