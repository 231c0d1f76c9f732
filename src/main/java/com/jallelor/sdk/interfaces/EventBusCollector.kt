package com.jallelor.sdk.interfaces

import android.util.Size
import com.jallelor.sdk.interfaces.EventBus.Event
import kotlinx.coroutines.flow.FlowCollector

// Every emitted size only triggers the start event; the size itself is not passed on.
class EventBusCollector(private val outer: EventBus) : FlowCollector<Size> {
    /**
     * Each emission sends one StartEvent, so a flow emitting several sizes starts the machine once
     * per size.
     */
    override suspend fun emit(value: Size) {
        outer.machine().transition(Event.StartEvent)
    }
}
