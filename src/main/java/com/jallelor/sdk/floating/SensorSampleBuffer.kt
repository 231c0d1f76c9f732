/*
 * Groups sensor events into time windows and hands recent window summaries to frame processing.
 * startSampling sets the interval and window count, then launches a collector on sensorFlow that
 * feeds processSample. Each closed window becomes a FaceRegion holding the latest event and an
 * event count per sensor id. collectSamples takes a frame timestamp, returns samples older than
 * that frame and removes them. A Mutex guards the sample list and window state shared by the
 * collector and collectSamples.
 */
package com.jallelor.sdk.floating

import com.jallelor.sdk.events.SamplingCallback
import com.jallelor.sdk.events.SamplingController
import com.jallelor.sdk.utils.BaseCoroutineScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.math.max

class SensorSampleBuffer(
    private val samplingController: SamplingController,
    private val sensorFlow: SharedFlow<SensorEvent2>,
    private val intervalFlow: MutableStateFlow<Long>,
    dispatcher: CoroutineDispatcher = Dispatchers.Default,
) : BaseCoroutineScope(dispatcher), SamplingCallback {
    private var intervalMs = 0L
    private var samplingJob: Job? = null

    private var windowStart = 0L
    private var windowCount = 5
    private var sampleCounter = 0
    private var maxSampleCount: Int? = null
    private var sampleTimestamp = 0L

    private var readingMap = mutableMapOf<Int, SensorEvent2>()
    private var sampleIndexMap = mutableMapOf<Int, Int>()

    private val mutex = Mutex()
    private val samples = mutableListOf<FaceRegion>()

    override fun doStop() {
        samplingController.stop()
        super.doStop()
    }

    override suspend fun collectSamples(frameTimestamp: Long): List<FaceRegion> {
        mutex.withLock {
            // Returns the last sample before the frame plus up to windowCount earlier ones,
            // and drops everything up to and including that sample from the buffer
            val sampleIndex = samples.indexOfLast { it.timestamp < frameTimestamp } + 1
            if (sampleIndex == 0) return listOf()
            // Example: timestamps 10, 20, 30, 40, frame 35 and windowCount 1 give sampleIndex 3
            // and fromIndex 1, so 20 and 30 are returned.
            val fromIndex = max(0, sampleIndex - 1 - windowCount)
            val result = samples.subList(fromIndex, sampleIndex).toList() // make copy
            // All three of those samples are dropped, including 10, which was not returned.
            repeat(sampleIndex) { samples.removeAt(0) }
            return result
        }
    }

    override fun startSampling(intervalMs: Long, windowCount: Int) {
        this.intervalMs = intervalMs
        // Publishes 500 times the interval, so 20 ms gives 10000.
        intervalFlow.value = 500L * intervalMs
        this.windowCount = windowCount
        maxSampleCount = windowCount * 10
        // Cancels any earlier collector so a restart does not feed each event twice.
        samplingJob?.cancel()
        samplingJob = launch {
            sensorFlow.collect { processSample(it) }
        }
    }

    private suspend fun processSample(event: SensorEvent2) {
        // Events are ignored until startSampling sets a non-zero interval.
        if(intervalMs == 0L) return
        mutex.withLock {
            // Check if past the window end

            if (windowStart != 0L && event.timestamp - windowStart > intervalMs) {
                // With interval 100 and a window start of 1000, an event at 1101 closes the window
                // but one at 1100 does not. The closing event then opens the next window.
                sampleCounter++

                // Create the sample
                val sample = FaceRegion(
                    index = sampleCounter,
                    time = windowStart,
                    timestamp = sampleTimestamp,
                    lists = readingMap.toMap(),
                    sampleCounts = sampleIndexMap.toMap(),
                )
                sampleIndexMap = mutableMapOf()

                // Add to list and trim if over limit
                samples.add(sample)
                // Keeps at most windowCount × 10 samples by dropping the oldest.
                if (samples.size > (maxSampleCount ?: 0)) {
                    samples.removeAt(0)
                }

                // Reset the window
                readingMap = mutableMapOf()
                windowStart = 0L
            }

            // Start a new window if we're at the beginning
            if (windowStart == 0L) {
                windowStart = event.timestamp
            }

            // The sample's timestamp is that of the last event in its window.
            sampleTimestamp = event.timestamp
            val sensor = event.id
            readingMap[sensor] = event
            // The reading map keeps only the newest event per sensor, while this map counts every
            // event.
            sampleIndexMap[sensor] = (sampleIndexMap[sensor] ?: 0) + 1
        }
    }

}
