/*
 * Handles debounced taps on the reward banner. It hides the keyboard, logs a redeem-point click,
 * and then acts on the account's loyalty card status. For the branch mapped to that status, it
 * shows a frozen-card, card-restriction or link-physical-card snackbar, or opens Mesra redemption.
 * A missing status, or any mapped value outside 1 to 4, does nothing.
 */
package com.alsaria.zap.payments.topup.v2

import android.view.View
import com.alsaria.zap.analytics.events.RewardBannerEvent
import com.alsaria.zap.model.launchdarkly.MesraLinkingBannerSettings
import app.model.Account
import app.ui.DebouncedClickListener

class RewardBannerClickListener(
    delay: Long,
    private val fragment: TopupV2Fragment,
    private val account: Account?,
    private val settings: MesraLinkingBannerSettings?,
    private val isPhysicalCard: Boolean,
) : DebouncedClickListener(delay) {
    public override fun onDebouncedClick(view: View) {
        TopupV2Fragment.dismissKeyboard(fragment)
        fragment.analyticManager
            .trackEventModel(RewardBannerEvent.RedeemPointClick("button", "topup"))
        val loyaltyCardStatus = account?.loyaltyCardStatus
        // -1 when there is no status, otherwise the branch mapped for the status
        val _enum = if (loyaltyCardStatus == null) -1 else TopupV2Fragment.StatusSwitchMap.getStatusEnum()[loyaltyCardStatus.ordinal]
        when (_enum) {
            1 -> TopupV2Fragment.showFrozenCardSnackbarOf(fragment)
            2 -> TopupV2Fragment.showCardRestrictionSnackbarOf(fragment)
            3 -> {
                // The account cannot be null here, because a null account gives a null status,
                // which maps to -1 and never reaches this branch.
                val loyaltyTotalBalance = account!!.loyaltyTotalBalance
                // A missing balance or missing banner settings default to zero before they are
                // passed to the snackbar.
                val availableBalance = loyaltyTotalBalance ?: 0L
                val maxPoints = settings?.maxPointsToShowLinkPhysical ?: 0
                TopupV2Fragment.showLinkPhysicalCardSnackbarOf(fragment, availableBalance, maxPoints, isPhysicalCard)
            }
            4 -> TopupV2Fragment.getNavigationHelper(fragment)
                .homeNavigationListener
                .showMesraRedemption()
        }
    }
}
