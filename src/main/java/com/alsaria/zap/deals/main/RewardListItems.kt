package com.alsaria.zap.deals.main

import androidx.paging.PagingData
import com.alsaria.zap.model.launchdarkly.FeatureOutageSetting
import com.alsaria.zap.model.launchdarkly.RewardBadgeSection
import com.alsaria.zap.utils.Quintuple
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import rewards2.RewardsCard

/**
 * The rewards list of the Mesra tab: the badges of the badge-group cards, in card order, when
 * badges are fetched, the rewards list flag, the badge section and the badges flag are on, and
 * neither the deals nor the badges outage is on; otherwise an empty list.
 */
internal fun getRewardListItems(
    state: Quintuple<Boolean, List<RewardsCard>?, Boolean, Pair<RewardBadgeSection?, Boolean>, Pair<FeatureOutageSetting?, FeatureOutageSetting?>>,
): Flow<PagingData<RewardListItem>> {
    val (isFetched, cards, isListEnabled, badges, outages) = state
    val isShown = isFetched && isListEnabled && badges.first?.isEnabled == true && badges.second &&
        outages.first?.enable != true && outages.second?.enable != true
    val items = if (isShown) {
        cards.orEmpty().filterIsInstance<RewardsCard.RewardBadgeGroupCard>().flatMap { it.sortedBadges.orEmpty() }
    } else {
        emptyList()
    }
    return flowOf(PagingData.from(items))
}
