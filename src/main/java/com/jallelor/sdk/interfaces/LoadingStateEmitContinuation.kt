/*
 * Lets callers send a loading-state capture event to the UI through the shared event bus.
 */
package com.jallelor.sdk.interfaces

import com.jallelor.sdk.events.CaptureEvent
import kotlinx.coroutines.CoroutineScope

internal class LoadingStateEmitContinuation(private val eventBus: EventBus) {

    /**
     * Emits through the bus's event hub, so callers must be in a coroutine.
     */
    suspend fun emitLoadingState(uiScope: CoroutineScope) = eventBus.eventHub.uiEventsFlow.emit(CaptureEvent.LoadingState)
}
