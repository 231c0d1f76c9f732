/*
 * Turns back-navigation and view events collected from a flow into EventBus events on the
 * dispatcher's events channel.
 */
package com.jallelor.sdk.interfaces

import com.jallelor.sdk.ClientType
import com.jallelor.sdk.events.BackEvent
import com.jallelor.sdk.interfaces.EventBus.Event
import com.jallelor.sdk.utils.logTag
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal class ViewEventCollector(
    private val scope: CoroutineScope,
    private val dispatcher: EventBus
) : FlowCollector<BackEvent> {
    override suspend fun emit(value: BackEvent) {
        collectViewState(value)
    }

    private fun collectViewState(value: BackEvent) {
        // Debug log line for this event; it is built but not written anywhere
        val tag = logTag(scope)
        val message = "Received: view " + value
        when (value) {
            is BackEvent.PermissionEvent -> {
                // A denied camera permission is reported as a cancellation carrying the permission
                // error, not as a back press.
                dispatcher.requireEventsChannel().send(Event.CancelEvent(value.cameraPermissionDenied))
            }
            is BackEvent.Pressed -> {
                dispatcher.requireEventsChannel().send(Event.BackEvent)
            }
            is BackEvent.Dismiss -> {
                // A dismissal is sent as Cancelled attributed to ClientType.USER, which is
                // separate from the plain BackEvent sent for a press.
                dispatcher.requireEventsChannel().send(Event.Cancelled(ClientType.USER))
            }
        }
    }
}
