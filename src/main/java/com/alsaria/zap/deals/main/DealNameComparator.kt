/*
 * Sorts reward cards in ascending order of their order field, using compareValues on the two
 * values.
 */
package com.alsaria.zap.deals.main

import rewards2.RewardsMultiContentCards

class DealNameComparator : Comparator<RewardsMultiContentCards.RewardCard> {
    override fun compare(
        p0: RewardsMultiContentCards.RewardCard,
        p1: RewardsMultiContentCards.RewardCard
    ) = compareValues(p0.order, p1.order)
}
