/*
 * Turns streamer status values collected from a flow into EventBus events, with one send for each
 * recognised variant. Each case looks up the events channel through requireEventsChannel at the
 * moment it sends, instead of caching it in a field. Session and progress variants pass their
 * payload across unchanged inside the matching event.
 */
package com.jallelor.sdk.interfaces

import com.jallelor.sdk.core.exception.NetworkException
import com.jallelor.sdk.events.StreamErrors
import com.jallelor.sdk.interfaces.EventBus.Event
import com.jallelor.sdk.utils.logTag
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal class StreamerEventCollector(
    private val scope: CoroutineScope,
    private val dispatcher: EventBus
) : FlowCollector<StreamErrors> {
    override suspend fun emit(value: StreamErrors) {
        handleStreamerEvent(value)
    }

    private fun handleStreamerEvent(value: StreamErrors) {
        // Debug log line for this event; it is built but not written anywhere
        val tag = logTag(scope)
        val message = "Received: streamer " + value

        // Wrapped stream errors and timeouts both become CancelEvent, while Failure keeps its own
        // event type carrying the core error. Variants not listed fall to else and send nothing.
        when (value) {
            is StreamErrors.Ok -> {
                dispatcher.requireEventsChannel().send(Event.StreamerOk)
            }
            is StreamErrors.Stopped -> {
                dispatcher.requireEventsChannel().send(Event.Stopped)
            }
            is StreamErrors.SessionStarted -> {
                dispatcher.requireEventsChannel().send(Event.SessionItem(value.session))
            }
            is StreamErrors.Progress -> {
                dispatcher.requireEventsChannel().send(Event.ProgressEvent(value.value))
            }
            is StreamErrors.Idle -> {
                dispatcher.requireEventsChannel().send(Event.Idle)
            }
            is StreamErrors.Failure -> {
                dispatcher.requireEventsChannel().send(Event.Failure(value.coreError))
            }
            is StreamErrors.StreamErrorWrapper -> {
                dispatcher.requireEventsChannel().send(Event.CancelEvent(value.error))
            }
            is StreamErrors.Timeout -> {
                // A timeout carries no error of its own, so one is built here as a
                // NetworkException from the dispatcher's context.
                dispatcher.requireEventsChannel()
                    .send(
                        Event.CancelEvent(
                            NetworkException(
                                dispatcher.requireContext(),
                                "Claim timeout, socket disconnected"
                            )
                        )
                    )
            }
            else -> { }
        }
    }
}
