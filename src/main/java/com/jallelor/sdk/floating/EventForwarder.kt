/*
 * Wraps each sensor event as EventWrapper.GpaEvent and emits it to the owner's event sink.
 */
package com.jallelor.sdk.floating

import com.jallelor.sdk.events.EventWrapper
import com.jallelor.sdk.sensor.Handle

internal class EventForwarder(
    private val owner: FlowHost,
) : (Handle.EventData) -> Unit {

    override fun invoke(event: Handle.EventData) {
        eventSink(owner).emit(EventWrapper.GpaEvent(event))
    }
}
