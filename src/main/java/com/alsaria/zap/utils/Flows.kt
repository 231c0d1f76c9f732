/*
 * Builds cold flows that tick on a timer, and lets more than five flows be combined with typed
 * values. tickerFlow repeats until its collector is cancelled, while timerFlow stops once another
 * interval would run past its total. Each combine overload packs its flows into one list and hands
 * them to the list-taking combine of kotlinx.coroutines. It then casts each array slot back to its
 * flow's type by position.
 */
package com.alsaria.zap.utils

import kotlin.time.Duration
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.combine

/**
 * Emits Unit after [initialDelay] (one [period] unless given), then once every [period], until the
 * collector stops.
 */
fun tickerFlow(period: Duration, initialDelay: Duration = period): Flow<Unit> = flow {
    // With a zero initialDelay the first tick comes at once, since delay returns straight away for
    // a non-positive duration.
    delay(initialDelay)
    // Ends only through cancellation of the collector, which delay notices while it waits.
    while (true) {
        emit(Unit)
        // The period starts only after emit returns, and emit waits for the collector, so a slow
        // collector widens each gap by its own work.
        delay(period)
    }
}

/**
 * The first tick also waits one full period.
 */
fun Duration.tickerFlow(): Flow<Unit> = tickerFlow(this)

/**
 * Emits Unit once every [interval] until [executeInTotal] has passed: 30 s every 5 s gives six
 * ticks, and a single duration gives one tick when it has passed.
 */
fun timerFlow(executeInTotal: Duration, interval: Duration = executeInTotal): Flow<Unit> = flow {
    // Adds up the intervals waited, not clock time, so work done by the collector never shortens
    // the total.
    var elapsed = Duration.ZERO
    // Checks before waiting that one more interval fits. For example, 10 s every 3 s ticks at 3, 6
    // and 9 s, then 9 + 3 > 10 ends the flow without waiting the last second. An interval longer
    // than the total gives no tick at all.
    while (elapsed + interval <= executeInTotal) {
        delay(interval)
        elapsed += interval
        // Each tick comes after its interval, never at the start.
        emit(Unit)
    }
}

// kotlinx.coroutines combines at most five typed flows; these take more.

@Suppress("UNCHECKED_CAST")
fun <T1, T2, T3, T4, T5, T6, R> combine(
    flow1: Flow<T1>,
    flow2: Flow<T2>,
    flow3: Flow<T3>,
    flow4: Flow<T4>,
    flow5: Flow<T5>,
    flow6: Flow<T6>,
    transform: suspend (T1, T2, T3, T4, T5, T6) -> R,
): Flow<R> =
    combine(listOf(flow1, flow2, flow3, flow4, flow5, flow6)) { values -> transform(values[0] as T1, values[1] as T2, values[2] as T3, values[3] as T4, values[4] as T5, values[5] as T6) }

/**
 * Seven flows, built like the six-flow overload: values[i] always came from the flow at that list
 * position, so each cast matches its type.
 */
@Suppress("UNCHECKED_CAST")
fun <T1, T2, T3, T4, T5, T6, T7, R> combine(
    flow1: Flow<T1>,
    flow2: Flow<T2>,
    flow3: Flow<T3>,
    flow4: Flow<T4>,
    flow5: Flow<T5>,
    flow6: Flow<T6>,
    flow7: Flow<T7>,
    transform: suspend (T1, T2, T3, T4, T5, T6, T7) -> R,
): Flow<R> =
    combine(listOf(flow1, flow2, flow3, flow4, flow5, flow6, flow7)) { values -> transform(values[0] as T1, values[1] as T2, values[2] as T3, values[3] as T4, values[4] as T5, values[5] as T6, values[6] as T7) }

/**
 * As with the list combine, nothing is emitted until each of the eight flows has emitted once.
 * After that, each new value from any flow reruns transform with the latest value of every flow.
 */
@Suppress("UNCHECKED_CAST")
fun <T1, T2, T3, T4, T5, T6, T7, T8, R> combine(
    flow1: Flow<T1>,
    flow2: Flow<T2>,
    flow3: Flow<T3>,
    flow4: Flow<T4>,
    flow5: Flow<T5>,
    flow6: Flow<T6>,
    flow7: Flow<T7>,
    flow8: Flow<T8>,
    transform: suspend (T1, T2, T3, T4, T5, T6, T7, T8) -> R,
): Flow<R> =
    combine(listOf(flow1, flow2, flow3, flow4, flow5, flow6, flow7, flow8)) { values -> transform(values[0] as T1, values[1] as T2, values[2] as T3, values[3] as T4, values[4] as T5, values[5] as T6, values[6] as T7, values[7] as T8) }

/**
 * Nine flows; values arrive in list order, which follows the parameter order.
 */
@Suppress("UNCHECKED_CAST")
fun <T1, T2, T3, T4, T5, T6, T7, T8, T9, R> combine(
    flow1: Flow<T1>,
    flow2: Flow<T2>,
    flow3: Flow<T3>,
    flow4: Flow<T4>,
    flow5: Flow<T5>,
    flow6: Flow<T6>,
    flow7: Flow<T7>,
    flow8: Flow<T8>,
    flow9: Flow<T9>,
    transform: suspend (T1, T2, T3, T4, T5, T6, T7, T8, T9) -> R,
): Flow<R> =
    combine(listOf(flow1, flow2, flow3, flow4, flow5, flow6, flow7, flow8, flow9)) { values -> transform(values[0] as T1, values[1] as T2, values[2] as T3, values[3] as T4, values[4] as T5, values[5] as T6, values[6] as T7, values[7] as T8, values[8] as T9) }

/**
 * Ten flows, in the same positional scheme.
 */
@Suppress("UNCHECKED_CAST")
fun <T1, T2, T3, T4, T5, T6, T7, T8, T9, T10, R> combine(
    flow1: Flow<T1>,
    flow2: Flow<T2>,
    flow3: Flow<T3>,
    flow4: Flow<T4>,
    flow5: Flow<T5>,
    flow6: Flow<T6>,
    flow7: Flow<T7>,
    flow8: Flow<T8>,
    flow9: Flow<T9>,
    flow10: Flow<T10>,
    transform: suspend (T1, T2, T3, T4, T5, T6, T7, T8, T9, T10) -> R,
): Flow<R> =
    combine(listOf(flow1, flow2, flow3, flow4, flow5, flow6, flow7, flow8, flow9, flow10)) { values -> transform(values[0] as T1, values[1] as T2, values[2] as T3, values[3] as T4, values[4] as T5, values[5] as T6, values[6] as T7, values[7] as T8, values[8] as T9, values[9] as T10) }

/**
 * Eleven flows; another arity would need one more type parameter, list entry and indexed cast.
 */
@Suppress("UNCHECKED_CAST")
fun <T1, T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, R> combine(
    flow1: Flow<T1>,
    flow2: Flow<T2>,
    flow3: Flow<T3>,
    flow4: Flow<T4>,
    flow5: Flow<T5>,
    flow6: Flow<T6>,
    flow7: Flow<T7>,
    flow8: Flow<T8>,
    flow9: Flow<T9>,
    flow10: Flow<T10>,
    flow11: Flow<T11>,
    transform: suspend (T1, T2, T3, T4, T5, T6, T7, T8, T9, T10, T11) -> R,
): Flow<R> =
    combine(listOf(flow1, flow2, flow3, flow4, flow5, flow6, flow7, flow8, flow9, flow10, flow11)) { values -> transform(values[0] as T1, values[1] as T2, values[2] as T3, values[3] as T4, values[4] as T5, values[5] as T6, values[6] as T7, values[7] as T8, values[8] as T9, values[9] as T10, values[10] as T11) }
