/*
 * Formats the four stage frame rates into the camera FPS debug slot, renderer and camera on one
 * line and encoder and face detector on the next, then publishes it.
 */
package com.jallelor.sdk.floating

import com.jallelor.sdk.floating.DebugReporter.DebugField
import com.jallelor.sdk.floating.DebugReporter.StageFrameRates

suspend fun DebugReporter.reportFps(frameRates: StageFrameRates) {
    // Each rate is rounded to one decimal in the default locale, so 29.97 shows as 30.0.
    debugStrings[DebugField.CAMERA_FPS.ordinal] =
        "FPS: renderer: ${String.format("%.1f", frameRates.renderer)} " +
                "camera: ${String.format("%.1f", frameRates.camera)}\n" +
                "FPS: encoder: ${String.format("%.1f", frameRates.encoder)} " +
                "faceDetector: ${String.format("%.1f", frameRates.faceDetector)}"
    publish("cameraFPS")
}
