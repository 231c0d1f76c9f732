/*
 * Holds one rewards feature card ready for display. Badge counts are strings, the voucher count is
 * an Int, and any field may be null.
 */
package com.alsaria.zap.deals.main

import com.alsaria.zap.deals.main.model.RewardsFeatureCards
import com.alsaria.zap.model.launchdarkly.MultilingualText

internal data class RewardFeatureCardItem(
    val name: MultilingualText?,
    val type: RewardsFeatureCards.FeatureTypeEnum?,
    val description: MultilingualText?,
    val deeplink: String?,
    val backgroundColor: String?,
    val unlockedBadgesCount: String?,
    val totalBadgesCount: String?,
    val vouchersCount: Int?,
)
