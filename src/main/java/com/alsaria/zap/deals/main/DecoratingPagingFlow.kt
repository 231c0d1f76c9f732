/*
 * Wraps an upstream deals paging flow so that every collection routes through a
 * DecoratingPagingCollector, which adds outage banners. It uses the flags and outage settings
 * captured at construction. Those values are fixed per instance, so different values need a new
 * DecoratingPagingFlow.
 */
package com.alsaria.zap.deals.main

import androidx.paging.PagingData
import com.alsaria.zap.model.launchdarkly.FeatureOutageSetting
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class DecoratingPagingFlow(
    private val flow: Flow<PagingData<CatalogueDealsPresentationModel>>,
    private val model: MesraDealsViewModel,
    private val rewardsEnabled: Boolean,
    private val hasLoadedDeals: Boolean,
    private val showBanners: Boolean,
    private val dealsOutage: FeatureOutageSetting,
    private val rewardsOutage: FeatureOutageSetting,
) : Flow<PagingData<CatalogueDealsPresentationModel>> {

    /**
     * Each call collects the upstream flow with a fresh wrapper around the given collector.
     */
    override suspend fun collect(collector: FlowCollector<PagingData<CatalogueDealsPresentationModel>>) =
        flow.collect(
            DecoratingPagingCollector(
                collector = collector,
                model = model,
                rewardsEnabled = rewardsEnabled,
                hasLoadedDeals = hasLoadedDeals,
                showBanners = showBanners,
                dealsOutage = dealsOutage,
                rewardsOutage = rewardsOutage
            )
        )
}
