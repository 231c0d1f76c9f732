package com.jallelor.sdk.events

import com.jallelor.sdk.core.exception.CameraPermissionException

/** What the capture screen reports: a back press, a dismiss or a denied camera permission. */
sealed class BackEvent {
    object Pressed : BackEvent()
    object Dismiss : BackEvent()
    data class PermissionEvent(val cameraPermissionDenied: CameraPermissionException) : BackEvent()
}
