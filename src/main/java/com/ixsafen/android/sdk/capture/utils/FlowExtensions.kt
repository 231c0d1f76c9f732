package com.ixsafen.android.sdk.capture.utils

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.withTimeout

private const val DELAY_UNTIL_POLL_MS = 50L

/**
 * Collects the non-null values of the flow into [action]; null values are skipped.
 */
suspend fun <T : Any> Flow<T?>.collectNotNull(action: suspend (T) -> Unit) {
    filterNotNull().collect { action(it) }
}

/**
 * Suspends until [condition] holds, checking it every 50 ms; throws
 * kotlinx.coroutines.TimeoutCancellationException when it still fails after [timeoutMs].
 */
suspend fun delayUntil(timeoutMs: Long, condition: () -> Boolean) {
    withTimeout(timeoutMs) {
        while (!condition()) {
            delay(DELAY_UNTIL_POLL_MS)
        }
    }
}
