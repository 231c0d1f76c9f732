/*
 * Suspending helper that combines two flags into a Pair, first then second.
 */
package com.alsaria.zap.payments.topup

internal object PairConstructorFunction {
    suspend fun pairOf(first: Boolean, second: Boolean) = first to second
}
