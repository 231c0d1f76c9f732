/*
 * Handles a debounced tap on the reward banner. It logs a membership click for the current account
 * with the tier's title, then opens the membership tiers screen with MESRA_DEAL as the source. The
 * tier is captured when the listener is built, so later tier changes need a new listener.
 */
package com.alsaria.zap.deals.main

import android.view.View
import app.ui.DebouncedClickListener
import com.alsaria.zap.analytics.events.RewardBannerEvent
import com.alsaria.zap.membership.MembershipTierSource
import rewards2.MembershipTier

class RewardBannerClickListener2(
    interval: Long,
    private val fragment: MesraDealsFragment2,
    private val tier: MembershipTier?,
) : DebouncedClickListener(interval) {
    override fun onDebouncedClick(view: View) {
        // The analytics call runs before navigation.
        fragment.analyticManager.trackEventModel(
            RewardBannerEvent.MembershipClick(
                fragment.viewModel.currentAccountId,
                tier?.title ?: "",
            ),
        )
        fragment.dealsNavigator.showMembershipTiers(MembershipTierSource.MESRA_DEAL)
    }
}
