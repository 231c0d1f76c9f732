package com.jallelor.sdk.floating

import com.jallelor.sdk.logging.LogEvent
import com.jallelor.sdk.network.StreamingSession

/**
 * Usable directly as a (LogEvent) -> Unit callback; invoke only delegates to onLogEvent.
 */
internal class LogCallback(
    private val source: SessionStreamer
) : (LogEvent) -> Unit {
    override fun invoke(logEvent: LogEvent) {
        onLogEvent(logEvent)
    }

    fun onLogEvent(logEvent: LogEvent) {
        val streamer = SessionStreamer.getStreamer(source)
        // The streamer's identity hash is passed as the last argument, so the log event does not
        // affect it.
        StreamingSession.dispatch(
            arrayOf<Any?>(streamer, logEvent),
            -1199621158,
            1199621183,
            System.identityHashCode(streamer)
        )
    }
}
