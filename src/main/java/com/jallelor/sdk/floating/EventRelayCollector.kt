package com.jallelor.sdk.floating

import com.jallelor.sdk.events.EventWrapper
import kotlinx.coroutines.flow.FlowCollector

/**
 * Relays every collected event unchanged into the message flow of the given SessionStreamer.
 */
class EventRelayCollector(
    private val source: SessionStreamer
) : FlowCollector<EventWrapper> {
    override suspend fun emit(value: EventWrapper) {
        // Suspends until the message flow accepts the event, so backpressure reaches this
        // collector.
        SessionStreamer.getMessageFlow(source).emit(value)
    }
}
