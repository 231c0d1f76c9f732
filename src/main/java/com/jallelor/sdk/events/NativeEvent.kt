package com.jallelor.sdk.events

import com.jallelor.sdk.core.exception.JalleLorException

/** What the native scanner reports to the capture flow. */
sealed class NativeEvent {
    data class Failure(val error: JalleLorException) : NativeEvent()
}
