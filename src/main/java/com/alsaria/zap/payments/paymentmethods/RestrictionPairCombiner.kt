/*
 * Bundles the Zap Pay and Zap credits flags into one unchanged pair.
 */
package com.alsaria.zap.payments.paymentmethods

object RestrictionPairCombiner {
    suspend fun combineFlags(
        zapPayFlag: Boolean,
        zapCreditsFlag: Boolean,
    ): Pair<Boolean, Boolean> = Pair(zapPayFlag, zapCreditsFlag)
}
