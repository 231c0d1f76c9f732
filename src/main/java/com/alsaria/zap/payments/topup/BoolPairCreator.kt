/*
 * Builds a Pair from two booleans, keeping the first argument first.
 */
package com.alsaria.zap.payments.topup

class BoolPairCreator {
    suspend fun createPair(value1: Boolean, value2: Boolean): Pair<Boolean, Boolean> {
        return Pair(value1, value2)
    }
}
