/*
 * Holds a combine function that packs two flags into one Pair.
 */
package com.alsaria.zap.payments.topup

private object PairCombiner {
    suspend fun combine(t1: Boolean, t2: Boolean): Pair<Boolean, Boolean> = Pair(t1, t2)
}
