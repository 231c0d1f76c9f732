package com.jallelor.sdk.floating

import com.jallelor.sdk.floating.DebugReporter.DebugField
import com.jallelor.sdk.floating.DebugReporter.StageFrameRates

/**
 * Writes one four-line FPS summary into the CAMERA_FPS slot, then submits it; each rate is shown
 * with one decimal.
 */
suspend fun DebugReporter.reportFps(rect: StageFrameRates) {
    debugStrings[DebugField.CAMERA_FPS.ordinal] =
        "FPS: renderer: ${String.format("%.1f", rect.renderer)} " +
                "camera: ${String.format("%.1f", rect.camera)}\n" +
                "FPS: encoder: ${String.format("%.1f", rect.encoder)} " +
                "faceDetector: ${String.format("%.1f", rect.faceDetector)}"
    // Submits only after the slot is updated so the report carries the new text.
    publish("cameraFPS")
}
