package com.jallelor.sdk.floating

import com.jallelor.sdk.cameray.CameraState2

internal class CameraLogContinuation(
    private val owner: DebugReporter
) {
    suspend fun invokeCamera(cameraState: CameraState2?) {
        // A null state shows as "N/A" in the slot, but the report message prints "null".
        owner.statusStrings[DebugField.CAMERA_SDK.ordinal] = "Camera: " + (cameraState ?: "N/A")
        owner.reportStatus("cameraSDK $cameraState")
    }
}
