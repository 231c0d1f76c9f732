package com.alsaria.zap.deals.main

import androidx.paging.PagingData
import com.alsaria.zap.model.launchdarkly.FeatureOutageSetting
import app.featureflags.FeatureFlag
import kotlinx.coroutines.flow.FlowCollector
import rewards2.RewardsMultiContentCards

class DecoratingPagingCollector(
    private val collector: FlowCollector<PagingData<CatalogueDealsPresentationModel>>,
    private val model: MesraDealsViewModel,
    private val rewardsEnabled: Boolean,
    private val hasLoadedDeals: Boolean,
    private val showBanners: Boolean,
    private val dealsOutage: FeatureOutageSetting,
    private val rewardsOutage: FeatureOutageSetting,
) : FlowCollector<PagingData<CatalogueDealsPresentationModel>> {

    /**
     * The feature flag is read again for every page emitted, so changes to the flag show up on the
     * next emission.
     */
    override suspend fun emit(value: PagingData<CatalogueDealsPresentationModel>) {
        val rewardsMultiContentCards = model.featureManager.getFeatureValue(
            feature = FeatureFlag.APP_REWARDS_MULTI_CONTENT_CARDS,
            defaultValue = RewardsMultiContentCards(),
            valueType = RewardsMultiContentCards::class.java
        )
        return collector.emit(
            DealsMapper.withOutageBanners(
                paging = value,
                showRewards = rewardsEnabled && hasLoadedDeals,
                showRewardsBanner = showBanners,
                dealsOutageSetting = dealsOutage,
                rewardsOutageSetting = rewardsOutage,
                rewardsMultiContentCards = rewardsMultiContentCards
            )
        )
    }
}
