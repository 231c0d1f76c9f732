/*
 * Stores the camera state as text in the reporter's camera debug slot, then publishes a message
 * through the reporter.
 */
package com.jallelor.sdk.floating

import com.jallelor.sdk.floating.DebugReporter.DebugField
import com.jallelor.sdk.cameray.CameraState2

internal class CameraLogContinuation(
    private val owner: DebugReporter
) {
    suspend fun invokeCamera(cameraState: CameraState2?) {
        // A null camera state is shown as N/A in this slot.
        owner.debugStrings[DebugField.CAMERA_SDK.ordinal] = "Camera: " + (cameraState ?: "N/A")
        owner.publish("cameraSDK $cameraState")
    }
}
