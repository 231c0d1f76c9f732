package com.jallelor.sdk.events

import com.jallelor.sdk.core.exception.CameraException

/** What the camera reports to the capture flow. */
sealed class CameraResult {
    data class FrameFailure(val error: CameraException) : CameraResult()
}
