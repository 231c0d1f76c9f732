/*
 * Wraps a RewardCard list flow so that each collect call passes the source through a new
 * DealsListCollector.
 */
package com.alsaria.zap.deals.main

import rewards2.RewardsMultiContentCards.RewardCard

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RawDealsFlow(private val flow: Flow<List<RewardCard>>) : Flow<List<RewardCard>> {
    override suspend fun collect(collector: FlowCollector<List<RewardCard>>) {
        flow.collect(DealsListCollector(collector))
    }
}
