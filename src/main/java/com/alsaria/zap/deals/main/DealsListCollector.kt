/*
 * Lets a downstream collector of card lists accept values of type T, forwarding the cards of each.
 */
package com.alsaria.zap.deals.main

import kotlinx.coroutines.flow.FlowCollector
import rewards2.RewardsMultiContentCards

class DealsListCollector<T>(
    private val collector: FlowCollector<List<RewardsMultiContentCards.RewardCard>>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Every emitted value must be a RewardsMultiContentCards, or this cast throws
        // ClassCastException.
        val value = (value as RewardsMultiContentCards).cards
        collector.emit(value)
    }
}
