package com.jallelor.sdk.floating

import kotlinx.coroutines.sync.withLock

// Empties the pipeline map and the readings under the mutex, then forwards
// every event of the sensor flow to the sampler.
internal suspend fun SensorSampleBuffer.clearCaches() {
    mutex.withLock {
        pipelineMap.clear()
        readingsList.clear()
    }
    // Clearing first keeps old readings from mixing with events collected here.
    sensorFlow.collect(ForwardingCollector(this@clearCaches))
}
