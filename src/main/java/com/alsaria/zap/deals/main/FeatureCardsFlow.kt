/*
 * Exposes a flow of map lists as RewardsFeatureCards lists, and each collect call routes the
 * source through a new FeatureCardsCollector using the view model.
 */
package com.alsaria.zap.deals.main

import com.alsaria.zap.deals.main.model.RewardsFeatureCards

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FeatureCardsFlow(private val flow: Flow<List<Map<String, Any?>>>, private val model: MesraDealsViewModel) :
    Flow<List<RewardsFeatureCards>?> {
    override suspend fun collect(collector: FlowCollector<List<RewardsFeatureCards>?>) {
        flow.collect(FeatureCardsCollector(collector, model))
    }
}
