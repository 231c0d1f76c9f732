/*
 * Wraps two booleans into a Pair in argument order, doing nothing else.
 */
package com.alsaria.zap.payments.topup

class BoolPairCombiner {
    suspend fun combinePair(value1: Boolean, value2: Boolean) =
        Pair(value1, value2)
}
