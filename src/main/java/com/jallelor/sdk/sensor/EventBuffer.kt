package com.jallelor.sdk.sensor

import com.jallelor.sdk.copy

/**
 * In memory buffer of state events. An event whose state equals the current state is ignored. When the buffer is
 * empty, the current state is returned as the only event, so there is always at least one event to send.
 */
class EventBuffer : EventSink {

    private var current = Handle.StateEvent(Handle.Request2.None, 0)
    private val events = mutableListOf<Handle.StateEvent>()

    override fun addEvent(event: Handle.StateEvent) {
        // Repeats of the latest state are dropped, even after clear(), because current is kept.
        if (event.state == current.state) return
        events.add(event.also { current = it })
    }

    override fun getEvents(): List<Handle.StateEvent> =
        if (events.isEmpty()) listOf(current) else events.copy()

    override fun clear() {
        // Current stays, so getEvents() then returns the last state alone.
        events.clear()
    }
}
