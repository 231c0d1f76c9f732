/*
 * Debounced click listener for the reward banner: it records a membership-click event and then
 * opens the membership tiers screen with the deal-page source.
 */
package com.alsaria.zap.deals.main

import android.view.View
import app.ui.DebouncedClickListener
import com.alsaria.zap.analytics.events.RewardBannerEvent
import com.alsaria.zap.membership.MembershipTierSource
import rewards2.MembershipTier

class RewardBannerClickListener(
    interval: Long,
    private val fragment: MesraDealsFragment,
    private val tier: MembershipTier?
) : DebouncedClickListener(interval) {
    override fun onDebouncedClick(view: View) {
        with(fragment) {
            // A null tier, or a tier without a title, is sent as an empty tier level, so the event
            // is still logged when no tier is known.
            analyticManager.trackEventModel(
                RewardBannerEvent.MembershipClick(
                    userId = viewModel.currentAccountId,
                    membershipTierLevel = tier?.title.orEmpty()
                )
            )
            navigator.showMembershipTiers(MembershipTierSource.MESRA_DEAL)
        }
    }
}
