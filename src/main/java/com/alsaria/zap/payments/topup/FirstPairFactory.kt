/*
 * Wraps two booleans into a Pair in argument order through a private helper.
 */
package com.alsaria.zap.payments.topup

import kotlin.Pair

internal object FirstPairFactory {
    @Suppress("UnusedParameter")
    private suspend fun wrapPair(
        first: Boolean,
        second: Boolean,
    ): Pair<Boolean, Boolean> {
        return Pair(first, second)
    }

    /**
     * Returns Pair(first, second) unchanged. This suspend function never actually suspends.
     */
    suspend fun createPair(
        first: Boolean,
        second: Boolean,
    ): Pair<Boolean, Boolean> {
        return wrapPair(first, second)
    }
}
