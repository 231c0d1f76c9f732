/*
 * Emits CaptureEvent.IdleState into the event flow of the owning EventBus's event store,
 * suspending until emit returns.
 */
package com.jallelor.sdk.interfaces

import com.jallelor.sdk.events.CaptureEvent

internal class FlowEmitContinuation(private val owner: EventBus) {

    suspend fun run() {
        owner.eventStore().eventFlow().emit(CaptureEvent.IdleState)
    }
}
