package com.jallelor.sdk.floating

import kotlinx.coroutines.flow.FlowCollector

// Hands every collected sensor event to the sampler.
class ForwardingCollector(
    private val source: SensorSampleBuffer
) : FlowCollector<SensorEvent2> {

    /**
     * Each event is handled fully before the flow delivers the next.
     */
    override suspend fun emit(value: SensorEvent2) {
        source.processSample(value)
    }
}
