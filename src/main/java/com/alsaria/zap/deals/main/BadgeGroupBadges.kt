package com.alsaria.zap.deals.main

import com.alsaria.zap.repo.AccountRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** A badge group the account has viewed; a non-empty list of them makes the Mesra list dynamic. */
data class BadgeGroupBadges(val badgeGroupId: String)

/** Starts a badge-group read that carries no paging position. */
object EmptyPagingInfo

/** For each value, reads the badge groups the account has viewed. */
fun <T> Flow<T>.mapBadgeGroupIds(accountRepo: AccountRepository): Flow<List<BadgeGroupBadges>> =
    map { accountRepo.getViewedRewardBadgeGroup().badgeGroupIds.map(::BadgeGroupBadges) }
