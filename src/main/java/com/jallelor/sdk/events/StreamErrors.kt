/*
 * Holds the streamer's reports as a closed set. The objects carry no data, while the data classes
 * carry a session string, a progress value or an error.
 */
package com.jallelor.sdk.events

import com.jallelor.sdk.core.exception.JalleLorException

/** What the streamer reports about its session, failures included. */
sealed class StreamErrors {
    object Ok : StreamErrors()
    object Stopped : StreamErrors()
    object Idle : StreamErrors()
    object Timeout : StreamErrors()
    data class SessionStarted(val session: String) : StreamErrors()
    data class Progress(val value: Int) : StreamErrors()
    data class Failure(val coreError: JalleLorException) : StreamErrors()
    data class StreamErrorWrapper(val error: JalleLorException) : StreamErrors()
}
