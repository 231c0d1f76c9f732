/*
 * Collapses each pair of optional outage settings from the upstream flow into one Boolean, emitted
 * once per pair in order.
 */
package com.alsaria.zap.deals.main

import com.alsaria.zap.model.launchdarkly.FeatureOutageSetting
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@OptIn(InternalCoroutinesApi::class)
class FeaturesEnabledFlow(
    private val flow: Flow<Pair<FeatureOutageSetting?, FeatureOutageSetting?>>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(
            object : FlowCollector<Pair<FeatureOutageSetting?, FeatureOutageSetting?>> {
                override suspend fun emit(value: Pair<FeatureOutageSetting?, FeatureOutageSetting?>) {
                    val (loyaltyEnabled, cardBuyEnabled) = value
                    // True only when both settings are non-null with enable true; a null setting
                    // or a non-true enable yields false, e.g. (enable true, null) emits false.
                    collector.emit(
                        loyaltyEnabled?.enable == true && cardBuyEnabled?.enable == true
                    )
                }
            }
        )
    }
}
