package com.alsaria.zap.deals.main

import com.alsaria.zap.deals.main.model.RewardsFeatureCards

import kotlinx.coroutines.flow.FlowCollector

class FeatureCardsCollector(
    private val collector: FlowCollector<List<RewardsFeatureCards>?>,
    private val model: MesraDealsViewModel
) : FlowCollector<List<Map<String, Any?>>> {
    override suspend fun emit(value: List<Map<String, Any?>>) {
        // Maps that convertValue cannot turn into RewardsFeatureCards yield null and are dropped,
        // so the emitted list may be shorter or empty.
        collector.emit(value.mapNotNull {
            model.featureManager.convertValue(it, RewardsFeatureCards::class.java)
        })
    }
}
