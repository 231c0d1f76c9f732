/*
 * Bundles an offstreet summary, a feature flag and a wallet into one Triple; a null feature config
 * counts as disabled, giving false.
 */
package com.alsaria.zap.dashboard

import com.alsaria.zap.db.model.Wallet
import com.alsaria.zap.parking.offstreet.sumarypage.OffstreetSummary
import featureconfig.FeatureConfig

 internal object OffstreetSummaryCombiner {
    suspend operator fun invoke(
        summary: OffstreetSummary,
        featureConfig: FeatureConfig?,
        wallet: Wallet,
    ) = Triple(summary, featureConfig?.isEnabled() ?: false, wallet)
}
