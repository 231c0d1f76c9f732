/*
 * Exposes a RewardCard list flow as a view-state flow, and each collect call runs the source
 * through a new DealCardsCollector.
 */
package com.alsaria.zap.deals.main

import rewards2.RewardsMultiContentCards.RewardCard

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DealCardsFlow(private val flow: Flow<List<RewardCard>>) : Flow<List<RewardCardViewState>> {
    override suspend fun collect(collector: FlowCollector<List<RewardCardViewState>>) {
        flow.collect(DealCardsCollector(collector))
    }
}
