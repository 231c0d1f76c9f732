/*
 * Handles each collected capture event by running a CaptureEventHandler for it on the main
 * dispatcher.
 */
package com.jallelor.sdk.flow2

import com.jallelor.sdk.events.CaptureEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class ResultCollector(private val activity: VerificationActivity) : FlowCollector<CaptureEvent> {

    override suspend fun emit(result: CaptureEvent) {
        // Emit suspends until the handler finishes, so the upstream flow waits before sending the
        // next event.
        withContext(Dispatchers.Main, CaptureEventHandler(result, activity))
    }
}
