/*
 * Collects Frame values from a flow and passes each one's claim result to the EventBus.
 */
package com.jallelor.sdk.interfaces

import com.jallelor.sdk.events.Frame
import kotlinx.coroutines.flow.FlowCollector

internal class ResultCollector(private val dispatcher: EventBus) :
    FlowCollector<Frame> {
    override suspend fun emit(value: Frame) {
        collectResult(value)
    }

    private suspend fun collectResult(value: Frame) {
        value.apply {
            // claimResult is read from the received Frame through the apply receiver.
            dispatcher.handleClaimResult(claimResult)
        }
    }
}
