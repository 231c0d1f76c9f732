/*
 * Loads an unlocked-tier payload into the fragment's points view once the loyalty tier is
 * complete, then switches the view to the given state. The payload's callbacks call back into the
 * fragment: the end of the animation starts the success animation, and tapping tier info opens the
 * membership tiers page. An incomplete tier leaves the view untouched.
 */
package com.alsaria.zap.cstore.purchase

import com.alsaria.zap.deals.main.LoyaltyTier
import com.alsaria.zap.membership.MembershipTierSource
import com.alsaria.zap.ui.view.MesraPointsState
import com.alsaria.zap.ui.view.MesraUnlockedPayload
import app.featureflags.FeatureFlag

internal class RatingPayloadCollector(
    private val fragment: StorePurchaseSuccessFragment,
    private val payloadState: MesraPointsState,
) {

    fun collect(loyaltyTier: LoyaltyTier) {
        if (loyaltyTier.isComplete) {
            // When the unlock animation ends, the success animation plays.
            fragment.binding.pointsView.setPayload(
                MesraUnlockedPayload(
                    earnedPoints = fragment.vm.earnedPoints,
                    tierName = loyaltyTier.name,
                    tierIcon = loyaltyTier.icon,
                    onAnimationEnd = { fragment.startSuccessAnimation() },
                    onTierInfoClick = {
                        fragment.navigator
                            .showMembershipTiers(MembershipTierSource.STORE_PURCHASE)
                    },
                    isMesraMembershipTierEnabled = fragment.featureManager.isEnabled(
                        FeatureFlag.APP_MEMBERSHIP_PAGE_ACCESS_CONTROL,
                    ),
                ),
            )
            // The payload is set before showState is called. Whether the order includes fuel is
            // read from the view model at this moment.
            fragment.binding.pointsView.showState(payloadState, fragment.vm.hasFuelOrder())
        }
    }
}
