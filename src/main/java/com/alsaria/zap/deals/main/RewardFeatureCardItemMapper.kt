/*
 * Builds a display item from a RewardsFeatureCards, taking the badge and voucher counts from the
 * caller.
 */
package com.alsaria.zap.deals.main

import com.alsaria.zap.deals.main.model.RewardsFeatureCards
import kotlin.Pair

/**
 * The pair's first value becomes the unlocked count and its second the total, so Pair("3", "10")
 * gives 3 unlocked of 10. A null pair leaves both counts null.
 */
internal fun RewardsFeatureCards.toRewardFeatureCardItem(
    badgesCount: Pair<String, String>?,
    vouchersCount: Int?,
) = RewardFeatureCardItem(
    name = name,
    type = type,
    description = cardDescription,
    deeplink = deeplink,
    backgroundColor = backgroundColor,
    unlockedBadgesCount = badgesCount?.first,
    totalBadgesCount = badgesCount?.second,
    vouchersCount = vouchersCount,
)
