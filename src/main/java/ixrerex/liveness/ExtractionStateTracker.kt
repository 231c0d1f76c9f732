/*
 * Accumulates time spent in named extraction states and reports it. Each buildMetaInfo call
 * credits the milliseconds since the previous call to activeState, stores the current time, and
 * writes the totals in seconds plus the distance into a MetaInfo; both methods lock on the
 * tracker.
 */
package ixrerex.liveness

import com.ixrerex.analytics.MetaInfo

class ExtractionStateTracker {
    var activeState: String? = null
    var lastTimestamp: Long? = null
    val stateDurations = mutableMapOf<String, Long>()

    @Synchronized
    fun buildMetaInfo(distance: DistanceMeasure): MetaInfo = MetaInfo().apply {
        val currentTimeStamp = System.currentTimeMillis()

        activeState?.let { currentState ->
            val duration = stateDurations[currentState] ?: 0L
            // Nothing is credited until a previous timestamp exists, so the first call only starts
            // the clock.
            lastTimestamp?.let { previousTimeStamp ->
                stateDurations[currentState] = currentTimeStamp - previousTimeStamp + duration
            }
        }

        lastTimestamp = currentTimeStamp
        // Milliseconds become seconds, e.g. 2500 becomes 2.5; with no states recorded the key is
        // left out.
        val stateList: Map<String, Double>? = if (stateDurations.isNotEmpty())
            stateDurations.map { (k, v) -> k to v / 1000.0 }.toMap() else null
        stateList?.let { put("extractionStates", it) }
        put("distance", distance.toString())
        reset()
    }

    @Synchronized
    fun reset() {
        activeState = null
        lastTimestamp = null
        stateDurations.clear()
    }
}
