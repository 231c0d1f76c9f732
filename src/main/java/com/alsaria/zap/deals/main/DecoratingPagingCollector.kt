/*
 * Sits between a deals paging flow and its downstream collector. Each emitted PagingData goes
 * through withOutageBanners before it is forwarded. The multi-content-card config is read from the
 * feature manager on every emission, with a default RewardsMultiContentCards() passed as fallback,
 * so each emission uses the value current at that moment.
 */
package com.alsaria.zap.deals.main

import androidx.paging.PagingData
import com.alsaria.zap.model.launchdarkly.FeatureOutageSetting
import app.featureflags.FeatureFlag
import kotlinx.coroutines.flow.FlowCollector
import rewards2.RewardsMultiContentCards

internal class DecoratingPagingCollector(
    private val collector: FlowCollector<PagingData<CatalogueDealsPresentationModel>>,
    private val model: MesraDealsViewModel,
    private val rewardsEnabled: Boolean,
    private val hasLoadedDeals: Boolean,
    private val showBanners: Boolean,
    private val dealsOutage: FeatureOutageSetting,
    private val rewardsOutage: FeatureOutageSetting,
) : FlowCollector<PagingData<CatalogueDealsPresentationModel>> {

    override suspend fun emit(value: PagingData<CatalogueDealsPresentationModel>) {
        val rewardsMultiContentCards = model.featureManager.getValue(
            featureFlag = FeatureFlag.APP_REWARDS_MULTI_CONTENT_CARDS,
            fallback = RewardsMultiContentCards(),
            clazz = RewardsMultiContentCards::class.java
        )
        // The badge section is requested only when rewards are enabled and deals have loaded. For
        // example, rewardsEnabled true with hasLoadedDeals false gives hasBadgeSection false.
        return collector.emit(
            value.withOutageBanners(
                hasBadgeSection = rewardsEnabled && hasLoadedDeals,
                isViewCatalogueEnabled = showBanners,
                badgesOutage = rewardsOutage,
                dealOutage = dealsOutage,
                rewardsMultiContentCards = rewardsMultiContentCards
            )
        )
    }
}
