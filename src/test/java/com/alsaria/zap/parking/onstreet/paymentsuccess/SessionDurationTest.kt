/*
 * Checks that toSessionDuration splits 90,061 seconds into 25 hours, 1 minute and 1 second,
 * folding the whole day into the hours, and keeps the total as durationRemain.
 */
package com.alsaria.zap.parking.onstreet.paymentsuccess

import org.junit.Assert.assertEquals
import org.junit.Test

class SessionDurationTest {

    @Test
    fun secondsSplitIntoElapsedTimeWithDaysKeptInTheHours() {
        // 1 day, 1 hour, 1 minute and 1 second
        val duration = 90_061L.toSessionDuration()

        assertEquals(listOf(25L, 1L, 1L), listOf(duration.elapsedHours, duration.elapsedMinutes, duration.elapsedSeconds))
        assertEquals(90_061L, duration.durationRemain)
    }
}
