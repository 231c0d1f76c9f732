package com.jallelor.sdk.events

import com.jallelor.sdk.core.exception.JalleLorException

/** What the video encoder reports: it stopped, or it failed. */
sealed class EncoderEvent {
    object StopEvent : EncoderEvent()
    data class ErrorReport(val error: JalleLorException) : EncoderEvent()
}
