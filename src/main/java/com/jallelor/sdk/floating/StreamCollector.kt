package com.jallelor.sdk.floating

import com.jallelor.sdk.network.StreamingSession
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects nullable ints from a flow and forwards each non-null value with its streamer to
 * StreamingSession.dispatch.
 */
class StreamCollector(
    private val source: SessionStreamer
) : FlowCollector<Int?> {
    override suspend fun emit(value: Int?) {
        // Null values are dropped silently; nothing is dispatched for them.
        if (value != null) {
            StreamingSession.dispatch(
                arrayOf<Any?>(SessionStreamer.getStreamer(source), value),
                1656742092,
                -1656742081,
                value
            )
        }
    }
}
