/*
 * Pairs a reward badge section with its show flag; the companion object holds one shared instance.
 */
package com.alsaria.zap.deals.main

import com.alsaria.zap.model.launchdarkly.RewardBadgeSection

internal class RewardBadgePairFactory {

    suspend fun pair(
        it: RewardBadgeSection,
        showRewards: Boolean
    ) = Pair(it, showRewards)

    companion object {
        val instance = RewardBadgePairFactory()
    }

}
