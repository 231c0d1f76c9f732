/*
 * Packs a parsed wallet list and amount, plus three display flags, into one five-value result,
 * passing every value through unchanged.
 */
package com.alsaria.zap.ewallet

import com.alsaria.zap.db.model.Wallet
import com.alsaria.zap.utils.Quintuple
import java.math.BigDecimal

internal class CombineWalletsLambda {
    suspend fun create(
        it: Pair<List<Wallet>, BigDecimal>,
        showAutoTopupOnboarding: Boolean?,
        showTermsAndConditions: Boolean?,
        isFuelSubsidyEnabled: Boolean
    ): Quintuple<List<Wallet>, BigDecimal, Boolean?, Boolean?, Boolean> {
        // No checks run here; null flags stay null in the result.
        return Quintuple(it.first, it.second, showAutoTopupOnboarding, showTermsAndConditions, isFuelSubsidyEnabled)
    }
}
