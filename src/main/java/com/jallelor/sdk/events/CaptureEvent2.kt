package com.jallelor.sdk.events

import com.jallelor.sdk.core.exception.JalleLorException

/** What the video encoder reports: it stopped, or it failed. */
sealed class CaptureEvent2 {
    object StopEvent : CaptureEvent2()
    data class ErrorReport(val error: JalleLorException) : CaptureEvent2()
}
