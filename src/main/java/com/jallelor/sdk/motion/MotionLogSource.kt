/*
 * Turns motion events into log entries. Each nested logger checks for its own event subtype and
 * returns two LOG-level entries, one with the full data and one with sizes. Any other event gives
 * an empty list.
 */
package com.jallelor.sdk.motion

import com.jallelor.sdk.events.EventWrapper
import com.jallelor.sdk.logging.LogEvent
import com.jallelor.sdk.logging.LogEvent.Level.LOG

interface MotionLogSource {

    fun toLogEntries(event: EventWrapper): List<LogEvent>
    val isActive: Boolean

    object AccelLogger : MotionLogSource {

        /**
         * Both loggers are always active, and toLogEntries never reads this flag.
         */
        override val isActive = true

        override fun toLogEntries(event: EventWrapper): List<LogEvent> {
            if (event is EventWrapper.LinearAccelEvent) {
                // When the readings have null values, the block is skipped and an empty list is
                // returned, so no entry ever contains "null".
                event.readings.values?.let {
                    return listOf(
                            LogEvent("DeviceMotion LA $it", LOG),
                            LogEvent("DeviceMotion LA [${it.size}]", LOG),
                    )
                }
            }
            return emptyList()
        }
    }

    object GpaLogger : MotionLogSource {

        override val isActive = true

        override fun toLogEntries(event: EventWrapper): List<LogEvent> {
            if (event is EventWrapper.GpaEvent) {
                return listOf(
                        LogEvent("DeviceMotion GPA ${event.eventData()}", LOG),
                        // Sizes of the four reading lists (null when absent), then the number of states
                        LogEvent("DeviceMotion GPA ${event.eventData().run { "[${first?.size}, ${second?.size}, ${third?.size}, ${fourth?.size}], states: ${states.size}" }}", LOG),
                )
            }
            return emptyList()
        }
    }
}
