/*
 * Derives loading and loaded flags for a membership tier. Loading means there is no tier yet while
 * it is shown and badgesLoading is true; loaded means a titled tier while badgesLoading is true.
 */
package com.alsaria.zap.deals.main

import rewards2.MembershipTier

internal class RewardBadgeStateMapper {

    fun runWith(
        item: MembershipTier?,
        shouldShow: Boolean,
        badgesLoading: Boolean
    ): Triple<MembershipTier?, Boolean, Boolean> {
        val loading = item == null && shouldShow && badgesLoading

        val loaded = item != null && item.hasTitle() && badgesLoading

        return Triple(item, loading, loaded)
    }

}
