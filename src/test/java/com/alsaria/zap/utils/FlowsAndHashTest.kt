/*
 * Tests the coroutine flow helpers with real delays under runBlocking, and the string hash helper.
 * The timing checks assert only lower bounds, because elapsed time can run long but never short of
 * a delay.
 */
package com.alsaria.zap.utils

import android.app.Application
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.TimeSource
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FlowsAndHashTest {

    @Test
    fun tickerWaitsOnePeriodOrTheGivenDelayThenTicksEveryPeriod() = runBlocking {
        var start = TimeSource.Monotonic.markNow()
        tickerFlow(40.milliseconds).first()
        // With no initialDelay, the first tick arrives only after one full 40 ms period.
        assertTrue(start.elapsedNow() >= 40.milliseconds)

        start = TimeSource.Monotonic.markNow()
        assertEquals(3, tickerFlow(40.milliseconds, initialDelay = 0.milliseconds).take(3).toList().size)
        // With a zero delay, the first tick is immediate, so three ticks span two periods: at
        // least 80 ms.
        assertTrue(start.elapsedNow() >= 80.milliseconds)
    }

    @Test
    fun timerTicksOncePerIntervalWithinTheTotalAndOnceForASingleDuration() = runBlocking {
        // A total of 60 ms in 10 ms steps gives six ticks. On the next line, a single duration
        // gives one tick.
        assertEquals(6, timerFlow(executeInTotal = 60.milliseconds, interval = 10.milliseconds).toList().size)
        assertEquals(1, timerFlow(20.milliseconds).toList().size)
    }

    @Test
    fun combinePassesTheValuesInTheOrderOfTheFlows() = runBlocking {
        // Each flow emits one value of a different type, so the list shows that the lambda
        // receives them in argument order.
        val values = combine(flowOf(1), flowOf("2"), flowOf(3L), flowOf('4'), flowOf(5.0), flowOf(true)) { a, b, c, d, e, f ->
            listOf(a, b, c, d, e, f)
        }.first()
        assertEquals(listOf(1, "2", 3L, '4', 5.0, true), values)
    }

    @Test
    fun hashIsSha256AsHexOrUrlSafeBase64() {
        // The expected hex digest of "abc". The next line expects the same digest in URL-safe
        // Base64 when isUrl is true: dash and underscore instead of plus and slash, and no
        // padding.
        assertEquals("ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad", "abc".hash(HashAlgorithm.SHA256))
        assertEquals("ungWv48Bz-pBQUDeXa4iI7ADYaOWF3qctBD_YfIAFa0", HashUtils.hash("abc", HashAlgorithm.SHA256, isUrl = true))
    }
}
