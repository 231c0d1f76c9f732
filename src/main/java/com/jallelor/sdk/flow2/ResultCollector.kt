package com.jallelor.sdk.flow2

import com.jallelor.sdk.events.CaptureEvent
import kotlinx.coroutines.X_2
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

/**
 * Forwards each capture event to a CaptureEventHandler.
 */
class ResultCollector(private val activity: VerificationActivity) : FlowCollector<CaptureEvent> {

    override suspend fun emit(result: CaptureEvent) {
        // Emission suspends until the handler finishes, so events are handled one at a time in
        // order.
        withContext(X_2.c(), CaptureEventHandler(result, activity))
    }
}
