/*
 * Receives RewardCard lists and forwards only the enabled ones, sorted by DealNameComparator, as
 * RewardCardViewState lists.
 */
package com.alsaria.zap.deals.main

import rewards2.RewardsMultiContentCards.RewardCard

import kotlinx.coroutines.flow.FlowCollector

class DealCardsCollector(private val collector: FlowCollector<List<RewardCardViewState>>) :
    FlowCollector<List<RewardCard>> {
    override suspend fun emit(value: List<RewardCard>) {
        // A null enabled flag counts as disabled, and value.size is the unfiltered count, so 5
        // cards with 2 disabled give 3 states that each carry 5.
        collector.emit(value.filter { it.enabled == true }.sortedWith(DealNameComparator()).map {
            RewardCardViewState(
                it.backgroundColor,
                it.imageUrl,
                it.content,
                it.link?.deeplink,
                it.campaignKey,
                it.link?.url,
                value.size
            )
        })
    }
}
