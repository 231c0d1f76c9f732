/*
 * Bundles five screen-state inputs (shimmer flag, reward cards, error flag, badge visibility pair,
 * outage pair) into one Quintuple. Their order is fixed, so any consumer has to read the values by
 * position in that same order.
 */
package com.alsaria.zap.deals.main

import com.alsaria.zap.model.launchdarkly.FeatureOutageSetting
import com.alsaria.zap.model.launchdarkly.RewardBadgeSection
import com.alsaria.zap.utils.Quintuple
import rewards2.RewardsCard

internal class CombineFunctionReference {

    suspend fun combine(
        showContentShimmer: Boolean,
        list: List<RewardsCard>,
        showErrorScreen: Boolean,
        badgeVisibilityPair: Pair<RewardBadgeSection, Boolean>,
        outagePair: Pair<FeatureOutageSetting, FeatureOutageSetting>
    ) = Quintuple(
        showContentShimmer,
        list,
        showErrorScreen,
        badgeVisibilityPair,
        outagePair
    )

    companion object {
        // Shared instance; the class holds no fields, so one copy serves every caller.
        val instance = CombineFunctionReference()
    }
}
